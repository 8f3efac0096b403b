/*
 * Checks the offices screen opened from the main screen's menu: offices listed by city with hours
 * and services, a map view above the list, a route that needs a chosen office, and loading while
 * the backend is down. AppRun.backend.setDown is switched between steps, so each test decides
 * whether the server answers when the list loads. The route leaves the app as a geo intent,
 * checked on the shadow application.
 */
package ru.taldebex.offices

import android.content.Intent
import com.google.android.gms.maps.MapView
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui

/** Offices: the server's offices by city from the main screen's menu, choosing one, the route, the cache. */
@LazyApplication(LazyLoad.ON)
class OfficesTest : AppTest() {
    /** The machine is shared: each screen gets up to a minute. */
    private val WAIT = 60_000L

    @Test
    fun listsTheServersOfficesByCityAndRoutesToTheChosenOne() {
        AppRun.signIn()
        openOffices()
        check(Ui.texts().containsAll(listOf("Талдом", "Дубна", "г. Талдом, пл. Карла Маркса, д. 12", "Центр обслуживания клиентов",
            "Сб - 09:00-13:00\nПн-Пт - 08:30-13:00, 14:00-17:30", "Касса и приём показаний"))) { Ui.texts() }
        // Nothing is chosen yet, so the route button starts disabled.
        check(!Ui.isEnabled("Построить маршрут")) { "a route with no office chosen" }
        // The map is a classic view, not a Compose node, so it is found by walking the views of
        // every window.
        check(Ui.windows().flatMap { Ui.views(it) }.any { it is MapView }) { "no map above the list" }

        Ui.click("г. Дубна, ул. Вернова, д. 9")
        Ui.waitUntil("the route stays disabled") { Ui.isEnabled("Построить маршрут") }
        Ui.click("Построить маршрут")
        val route = Ui.started { it.action == Intent.ACTION_VIEW }
        // The route is a geo URI whose query is the chosen office's address, URI-encoded.
        check(route.data.toString() == "geo:0,0?q=" + android.net.Uri.encode("г. Дубна, ул. Вернова, д. 9")) { "${route.data}" }
    }

    @Test
    fun withTheServerDownAndNoCacheTheErrorShowsAndRetryLoadsTheList() {
        AppRun.signIn()
        AppRun.backend.setDown(true)
        // With the backend down and no earlier load, the screen is waited on for the error text
        // instead of an address.
        openOffices("Ошибка")
        check(Ui.texts().none { it.contains("Карла Маркса") }) { Ui.texts() }
        AppRun.backend.setDown(false)
        Ui.click("Повторить")
        Ui.waitForText("г. Талдом, пл. Карла Маркса, д. 12", WAIT)
    }

    @Test
    fun cachedListShowsWithTheServerDown() {
        val app = AppRun.signIn()
        openOffices()
        // One successful load comes first; then the backend goes down and the second opening must
        // show no error.
        app.get().onBackPressedDispatcher.onBackPressed()
        Ui.waitForText("Меню", WAIT)
        AppRun.backend.setDown(true)
        openOffices()
        check(Ui.texts().none { it == "Ошибка" }) { Ui.texts() }
    }

    /**
     * The default expectation is an address, which shows the list has loaded.
     */
    private fun openOffices(expect: String = "г. Дубна, ул. Вернова, д. 9") {
        Ui.click("Меню")
        Ui.click("Офисы обслуживания")
        Ui.waitForText(expect, WAIT)
    }
}
