/*
 * Drives the signed-in profile screen end to end through AppRun and Ui, against the backend
 * replacement that AppTest starts before each test. Each test signs in with AppRun.signIn, opens
 * the profile with openProfile, and then checks texts or presses buttons. Two tests close the
 * first activity and launch again, to show that the change outlived it. Confirmation dialogs are
 * answered with clickInTopWindow, which matches the exact text in the topmost window, while
 * Ui.click matches any text that contains the words.
 */
package ru.taldebex.profile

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

/** The profile: the user's data, editing the name, changing the phone, signing out, deleting the user. */
@LazyApplication(LazyLoad.ON)
class ProfileTest : AppTest() {
    @Test
    fun showsTheUserAndSavesAnEditedNameToTheServer() {
        // The first activity is kept so it can be closed before the relaunch; the names shown
        // after AppRun.launch then come from what was saved.
        val first = AppRun.signIn()
        openProfile()
        Ui.waitForText("ivanov@example.com")
        check(Ui.texts().containsAll(listOf("Иван", "Иванов", "+7 916 123-45-67", "Версия 2.9.26"))) { Ui.texts() }
        check(!Ui.isEnabled("Сохранить")) { "save enabled with nothing changed" }
        Ui.typeTag("firstName", "Иванко")
        Ui.typeTag("firstName", "Иван")
        check(!Ui.isEnabled("Сохранить")) { "save enabled with the loaded name typed back" }

        Ui.typeTag("firstName", "Пётр")
        Ui.typeTag("lastName", "Сидоров")
        Ui.click("Сохранить")
        // Saving is awaited by the button turning disabled again, once the typed names have become
        // the loaded ones.
        Ui.waitUntil("save still enabled after saving") { !Ui.isEnabled("Сохранить") }
        first.pause().stop().destroy()

        AppRun.launch()
        openProfile()
        Ui.waitForText("Сидоров")
        check(Ui.texts().contains("Пётр")) { Ui.texts() }
    }

    @Test
    fun changesThePhoneWithTheCodeSentToTheNewNumber() {
        AppRun.signIn()
        openProfile()
        // The phone number row itself is what starts the phone change.
        Ui.click("+7 916 123-45-67")
        // A number typed with dots is no number: an error shows and a proper one can follow.
        Ui.type("Номер телефона", "903.111.22")
        Ui.click("Продолжить")
        Ui.waitForText("Неизвестная ошибка")
        Ui.click("OK")
        // A null label makes Ui.type take the first text field on the screen (index 0).
        Ui.type(null, "9031112233")
        Ui.click("Продолжить")
        // The backend replacement records the code it sent to each number; polling waits until the
        // request made by Продолжить has reached it.
        Ui.waitUntil("no code sent to 9031112233") { AppRun.backend.lastCode("9031112233") != null }
        Ui.type("Код", AppRun.backend.lastCode("9031112233"))
        // The new number shows formatted with +7, which marks the code as accepted.
        Ui.waitForText("+7 903 111-22-33")
        check(Ui.texts().contains("ivanov@example.com")) { "not back in the profile: ${Ui.texts()}" }
    }

    @Test
    fun signOutLeadsToSignInAlsoOnTheNextLaunch() {
        val first = AppRun.signIn()
        openProfile()
        Ui.click("Выйти")
        Ui.waitForText("Выйти из профиля?")
        // The dialog's "Выйти" has the same text as the profile's button beneath it, and Ui.click,
        // which picks the match with the fewest texts, could press the profile's.
        clickInTopWindow("Выйти")
        Ui.waitForText("Номер лицевого счёта")
        first.pause().stop().destroy()

        AppRun.launch()
        Ui.waitForText("Номер лицевого счёта")
        // "Меню" is what AppRun.signIn waits for on the main screen, so it must be absent after
        // the relaunch.
        check(Ui.texts().none { it == "Меню" }) { "main flow after sign-out: ${Ui.texts()}" }
    }

    @Test
    fun deletedUserIsSignedOutAndCannotSignInAgain() {
        AppRun.signIn()
        openProfile()
        Ui.click("Удалить профиль")
        Ui.waitForText("Удалить профиль?")
        clickInTopWindow("Удалить")
        Ui.waitForText("Номер лицевого счёта")

        // These are AppRun.signIn's default credentials, which must now be refused.
        Ui.type("Номер лицевого счёта", "100200300")
        Ui.type("Пароль", "Qwerty123")
        Ui.click("Войти")
        Ui.waitForText("Ошибка")
        check(Ui.texts().none { it == "Меню" }) { "deleted user signed in: ${Ui.texts()}" }
    }

    private fun openProfile() {
        Ui.waitUntil("no profile button") { Ui.tagged("profileButton") != null }
        // The button is found by its tag, not by a text, so its click action is invoked directly
        // instead of through Ui.click.
        Ui.tagged("profileButton")!!.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.waitForText("Версия 2.9.26")
    }

    /**
     * Depth first, with the node itself first.
     */
    private fun subtree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { subtree(it) }

    /**
     * Only Text values count here; editable text and content descriptions, which Ui also reads,
     * are left out.
     */
    private fun texts(n: SemanticsNode): List<String> = subtree(n).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Presses [text] in the topmost window that has it (a dialog over the screen). */
    private fun clickInTopWindow(text: String) {
        // Nodes are listed window by window, so lastOrNull takes the match from the topmost
        // window. Exact equality keeps "Удалить профиль" from matching "Удалить".
        val node = Ui.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t == text } }
            .lastOrNull() ?: throw AssertionError("nothing to press with \"$text\"; the screen shows ${Ui.texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the press take effect before the caller's next wait.
        Ui.idle()
    }
}

