/*
 * Drives the signed-in app under Robolectric and checks the main screen by reading the Compose
 * semantics tree that Ui exposes. Each test starts from AppRun.signIn and waits on visible texts
 * for up to WAIT. It acts either through Ui.click on a label or by invoking a node's semantics
 * action directly, where the target has no text of its own. A restart pauses, stops and destroys
 * the activity controller and then calls AppRun.launch, so the checks after it see only what the
 * app kept for a new activity. The private helpers find containers by the texts below them and
 * take the smallest match.
 */
package ru.taldebex.main

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui

/** A loaded machine runs the app slowly: screens get a minute to show. */
private const val WAIT = 60_000L

/** The main screen: accounts with balances, swiping between them, notifications, the error card. */
@LazyApplication(LazyLoad.ON)
class MainTest : AppTest() {
    @Test
    fun mainScreenShowsEachAccountWithItsBalanceAndReadings() {
        AppRun.signIn()
        // The first page is the first account, with its debt, address and its own meter list.
        Ui.waitForAll("Лицевой счёт 100200300", "2 485,95", "Задолженность", "г. Талдом, ул. Мира, д. 5, кв. 12", "Горячая вода")
        // Uses the pager's PageRight action, not a touch gesture; see swipeAccounts.
        swipeAccounts("Лицевой счёт 100200300")
        Ui.waitForAll("Лицевой счёт 100200301", "г. Талдом, ул. Садовая, д. 17", "Отопление")
        // An exact match on the whole text, so a longer text that merely mentions hot water does
        // not count as the old reading staying.
        check(Ui.texts().none { it == "Горячая вода" }) { "the readings of 100200300 stay: ${Ui.texts()}" }
    }

    @Test
    fun dismissedNotificationIsGoneAlsoAfterARestartAndALinkInOneOpens() {
        val run = AppRun.signIn()
        Ui.waitForText("Плановое отключение горячей воды", WAIT)
        // The close button has no label, so it is found by its place beside the notification text
        // and its OnClick is invoked directly.
        closeButtonOf("Плановое отключение горячей воды").config[SemanticsActions.OnClick].action!!.invoke()
        Ui.waitUntil("still shown", WAIT) { Ui.texts().none { it.contains("Плановое отключение горячей воды") } }
        // The other notification still being there shows the list was redrawn, not emptied.
        Ui.waitForText("Передайте показания до 25 числа", WAIT)
        run.pause().stop().destroy()
        AppRun.launch()
        Ui.waitForText("Передайте показания до 25 числа", WAIT)
        // Only the dismissed notification may be missing after the restart.
        check(Ui.texts().none { it.contains("Плановое отключение горячей воды") }) { "back after a restart: ${Ui.texts()}" }

        // The link is a clickable node with no text of its own whose parent holds a Text property
        // containing the word, which picks the clickable span inside the notification text rather
        // than a labelled button.
        val link = Ui.nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.parentTexts().any { it.contains("Подробнее") } && n.texts().isEmpty() && n.parent?.config?.getOrNull(SemanticsProperties.Text) != null }
        link.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity returns one started intent per call and null once none remain, which
        // ends the sequence; intents started before the ACTION_VIEW are skipped.
        val opened = generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        check(opened?.dataString == "https://accounts.example") { "opened ${opened?.dataString}" }
    }

    @Test
    fun failedLoadShowsTheErrorCardAndRetryLoads() {
        val run = AppRun.signIn()
        Ui.waitForText("Лицевой счёт 100200300", WAIT)
        run.pause().stop().destroy()
        // The backend goes down before the new launch, so the first load of that run fails.
        AppRun.backend.setDown(true)
        AppRun.launch()
        // Either error text is accepted; the retry step below picks the control that matches the
        // card that appeared.
        Ui.waitUntil("no error card", WAIT) { Ui.texts().any { it == "Не удалось загрузить данные" || it == "Данные не обновились" } }
        AppRun.backend.setDown(false)
        // With no Повторить label on screen, the retry is the clickable node under the
        // refreshFailed tag.
        if ("Повторить" in Ui.texts()) Ui.click("Повторить") else refreshFailedRetry().config[SemanticsActions.OnClick].action!!.invoke()
        Ui.waitUntil("the error card stays", WAIT) { Ui.texts().none { it == "Не удалось загрузить данные" || it == "Данные не обновились" } }
        // After the retry both the balance and the notifications come back.
        Ui.waitForAll("Лицевой счёт 100200300", "2 485,95", "Плановое отключение горячей воды")
    }

    /**
     * Collects this node's Text values and then every descendant's, depth first, so a container's
     * list holds all the texts below it; the list size ranks containers by how much they hold.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** The stale-data card's own "Обновить" (the readings card has one too). */
    private fun refreshFailedRetry(): SemanticsNode = Ui.nodes().first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "refreshFailed" }
    }

    /**
     * Empty for the root, which has no parent.
     */
    private fun SemanticsNode.parentTexts(): List<String> = parent?.texts().orEmpty()

    /** The close button beside the notification text (it has no label of its own). */
    private fun closeButtonOf(text: String): SemanticsNode = Ui.nodes()
        .filter { n -> n.texts().any { it.contains(text) } && n.children.any { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() } }
        .minBy { it.texts().size }
        .children.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }

    /** Swipes the accounts pager (the innermost scrollable around [text]) one page on, as a finger would. */
    private fun swipeAccounts(text: String) {
        // Several scrollable ancestors can hold the text; the one holding the fewest texts is the
        // innermost. minBy throws if none match.
        val pager = Ui.nodes().filter { n -> n.config.getOrNull(SemanticsActions.PageRight) != null && n.texts().any { it.contains(text) } }
            .minBy { it.texts().size }
        pager.config[SemanticsActions.PageRight].action!!.invoke()
        // The idle passes let the page animation finish before the next read of the tree.
        repeat(20) { Ui.idle() }
    }
}
