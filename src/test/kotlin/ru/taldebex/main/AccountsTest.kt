package ru.taldebex.main

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui

/** A loaded machine runs the app slowly: screens get a minute to show. */
private const val WAIT = 60_000L

/** Accounts: add one by its number, remove one, sort them; each kept after a restart. */
@LazyApplication(LazyLoad.ON)
class AccountsTest : AppTest() {
    @Test
    fun addedAccountShowsOnTheMainScreenWithItsBalance() {
        openAddAccount()
        Ui.type(null, "100200500")
        Ui.click("Добавить")
        Ui.click("OK")
        // The added account becomes the selection: the main screen shows it, the last page.
        Ui.waitForAll("Лицевой счёт 100200500", "150,00", "г. Талдом, ул. Советская, д. 2, кв. 40")
        check(range("Лицевой счёт 100200500").value() > 0f) { "not the last page: ${Ui.texts()}" }
    }

    /** The app has no length rule for the number (the view model only checks it is a number): the server's answer is shown. */
    @Test
    fun unknownNumberShowsTheServersError() {
        openAddAccount()
        Ui.type(null, "123")
        Ui.click("Добавить")
        Ui.waitForText("Лицевой счёт 123 не найден", WAIT)
    }

    @Test
    fun removedAccountIsGoneAlsoAfterARestart() {
        val run = AppRun.signIn()
        Ui.waitForText("Лицевой счёт 100200300", WAIT)
        removeShownAccount()
        Ui.waitForText("Лицевой счёт 100200301", WAIT)
        check(!shown("Лицевой счёт 100200300")) { "still shown: ${Ui.texts()}" }
        run.pause().stop().destroy()
        AppRun.launch()
        Ui.waitForText("Лицевой счёт 100200301", WAIT)
        check(!shown("Лицевой счёт 100200300") && range("Лицевой счёт 100200301").maxValue() == 0f) { "still listed: ${Ui.texts()}" }
    }

    @Test
    fun accountDraggedToTheTopComesFirstAlsoAfterARestart() {
        val run = AppRun.signIn()
        Ui.waitForText("Лицевой счёт 100200300", WAIT)
        Ui.click("Меню")
        Ui.click("Порядок счетов")
        Ui.waitForText("Готово", WAIT)
        Ui.waitForText("Лицевой счёт 100200301", WAIT)
        // The screen slides in: the rows are where a finger finds them once it has settled.
        repeat(20) { Ui.idle() }
        drag("Лицевой счёт 100200301", "Лицевой счёт 100200300")
        check(top("Лицевой счёт 100200301") < top("Лицевой счёт 100200300")) { "the row did not move: ${Ui.texts()}" }
        Ui.click("Готово")
        // The selection stays on the account shown before, now the second page.
        Ui.waitForText("Лицевой счёт 100200300", WAIT)
        repeat(20) { Ui.idle() }
        check(shown("Лицевой счёт 100200300") && range("Лицевой счёт 100200300").value() > 0f) { "not the second page: ${Ui.texts()}" }
        swipe("Лицевой счёт 100200300", SemanticsActions.PageLeft)
        Ui.waitForText("Лицевой счёт 100200301", WAIT)
        run.pause().stop().destroy()
        AppRun.launch()
        // The app opens on the account selected last, 100200301, and it is the first page.
        Ui.waitForText("Лицевой счёт 100200301", WAIT)
        check(range("Лицевой счёт 100200301").value() == 0f) { "not the first page: ${Ui.texts()}" }
    }

    @Test
    fun removingTheLastAccountLeadsToAddingOneAndBackingOutSignsOut() {
        val run = AppRun.signIn("100200400", "Parol-2026")
        Ui.waitForText("Лицевой счёт 100200400", WAIT)
        removeShownAccount()
        Ui.waitForText("Номер лицевого счёта указан в квитанции", WAIT)
        run.get().onBackPressedDispatcher.onBackPressed()
        Ui.click("Выйти")
        Ui.waitForText("Войти", WAIT)
    }

    private fun openAddAccount() {
        AppRun.signIn()
        Ui.waitForText("Лицевой счёт 100200300", WAIT)
        Ui.click("Меню")
        Ui.click("Добавить лицевой счёт")
        Ui.waitForText("Номер лицевого счёта указан в квитанции", WAIT)
    }

    /** Removes the account the main screen shows, through its settings and the confirmation. */
    private fun removeShownAccount() {
        Ui.click("Настройки счёта")
        Ui.click("Удалить")
        Ui.waitForText("Удалить лицевой счёт?", WAIT)
        Ui.click("Удалить")
    }

    private fun shown(text: String) = Ui.texts().any { it.contains(text) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** The accounts pager: the scrollable node around the page showing [text]. */
    private fun pager(text: String): SemanticsNode = Ui.nodes()
        .filter { n -> n.config.getOrNull(SemanticsActions.ScrollBy) != null && n.texts().any { it.contains(text) } }
        .minBy { it.texts().size }

    /** How far the accounts pager can scroll: one page means nothing to scroll. */
    private fun range(text: String) = pager(text).config[SemanticsProperties.HorizontalScrollAxisRange]

    /** Swipes the accounts pager one page, as a finger would. */
    private fun swipe(text: String, direction: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>>) {
        Ui.waitForText(text, WAIT)
        pager(text).config[direction].action!!.invoke()
        repeat(20) { Ui.idle() }
    }

    private fun top(text: String) = Ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }.boundsInWindow.top

    /** Long-presses the row showing [from] and drags it above the row showing [to], through the activity's window. */
    private fun drag(from: String, to: String) {
        fun node(t: String) = Ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(t) } }
        val a = node(from).boundsInWindow
        val b = node(to).boundsInWindow
        val window = (node(from).root as ViewRootForTest).view.rootView
        val x = a.center.x
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val props = arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER })
            val coords = arrayOf(MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f })
            window.dispatchTouchEvent(
                MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0),
            )
        }
        send(MotionEvent.ACTION_DOWN, a.center.y)
        // Compose times the long press with a coroutine delay on the real clock (its UI dispatcher has no delay of its
        // own), not the looper's: the finger is held for real time, the looper running, before it moves.
        val pressed = System.currentTimeMillis() + ViewConfiguration.getLongPressTimeout() * 3
        while (System.currentTimeMillis() < pressed) { Ui.idle(); Thread.sleep(20) }
        val target = b.top - 20f
        for (i in 1..10) {
            send(MotionEvent.ACTION_MOVE, a.center.y + (target - a.center.y) * i / 10)
            Ui.idle()
        }
        send(MotionEvent.ACTION_UP, target)
        repeat(5) { Ui.idle() }
    }
}
