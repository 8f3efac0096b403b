/*
 * Drives the app's sign-in screen under Robolectric, from a fresh launch through onboarding to the
 * signed-in main screen. Each test fills the login kind, login and password, then waits up to a
 * minute for on-screen texts. The restart helper destroys the running activity controller and
 * launches the app again, which is how a stored session, a token refresh and the server switch are
 * checked on the next start. Two tests also act on the backend stub directly: one reads its
 * refresh tokens by reflection, the other replaces the stub with a fresh one.
 */
package ru.taldebex.auth

import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui
import stubs.backend.BackendServer

/** Sign-in: the three login kinds, wrong credentials, the kept session and its refresh, the server switch. */
// A loaded machine runs the app slowly: screens get a minute to show.
private const val WAIT = 60_000L

@LazyApplication(LazyLoad.ON)
class SignInTest : AppTest() {
    @Test
    fun accountNumberSignInOpensTheUsersAccountsAndIsKeptForTheNextStart() {
        // The controller is kept because restart needs it to tear this activity down.
        val first = signIn("Лицевой счёт", "Номер лицевого счёта", "100200300", "Qwerty123")
        // Either text counts as the signed-in main screen for account 100200300.
        Ui.waitUntil("no account 100200300", WAIT) { Ui.texts().any { it.contains("Лицевой счёт 100200300") || it.contains("Плановое отключение горячей воды") } }
        restart(first)
        Ui.waitUntil("no account 100200300", WAIT) { Ui.texts().any { it.contains("Лицевой счёт 100200300") || it.contains("Плановое отключение горячей воды") } }
        // After the restart, a missing "Войти" means the stored session was used instead of
        // showing sign-in again.
        check("Войти" !in Ui.texts()) { "sign-in shown with a stored session: ${Ui.texts()}" }
    }

    @Test
    fun phoneSignInOpensTheUsersAccounts() {
        signIn("Телефон", "Номер телефона", "9037654321", "Parol-2026")
        Ui.waitUntil("no account 100200400", WAIT) { Ui.texts().any { it.contains("Лицевой счёт 100200400") || it.contains("Счёт за ноябрь сформирован") } }
    }

    @Test
    fun emailSignInOpensTheUsersAccounts() {
        signIn("E-mail", "Адрес e-mail", "ivanov@example.com", "Qwerty123")
        Ui.waitUntil("no account 100200300", WAIT) { Ui.texts().any { it.contains("Лицевой счёт 100200300") || it.contains("Плановое отключение горячей воды") } }
    }

    @Test
    fun buttonWaitsForBothFieldsAndAWrongPasswordLeavesItUsable() {
        openSignIn()
        // The button stays disabled until both the login and the password fields hold valid input.
        check(!Ui.isEnabled("Войти")) { "enabled with both fields empty" }
        Ui.type("Номер лицевого счёта", "100200300")
        check(!Ui.isEnabled("Войти")) { "enabled without a password" }
        Ui.click("E-mail")
        Ui.type("Адрес e-mail", "ivanov@")
        Ui.type("Пароль", "Wrong-1")
        // The password is filled, but the e-mail "ivanov@" is unfinished, so the button must stay
        // disabled.
        check(!Ui.isEnabled("Войти")) { "enabled with an unfinished e-mail" }
        Ui.click("Лицевой счёт")
        // The account number is typed again after switching back from the e-mail kind.
        Ui.type("Номер лицевого счёта", "100200300")
        Ui.click("Войти")
        Ui.waitForText("Неверный логин или пароль", WAIT)
        // The button becomes enabled again after the failure, so the user can retry without
        // reopening the screen.
        Ui.waitUntil("sign-in button still disabled after the failure", WAIT) { Ui.isEnabled("Войти") }
        Ui.click("OK")
        // The password field is addressed by its position (index 1) rather than by its label.
        Ui.type(null, "Qwerty123", index = 1)
        Ui.click("Войти")
        Ui.waitUntil("no account 100200300", WAIT) { Ui.texts().any { it.contains("Лицевой счёт 100200300") || it.contains("Плановое отключение горячей воды") } }
    }


    @Test
    fun expiredAccessTokenIsRefreshedOnTheNextStartAndTheUserStaysSignedIn() {
        // The refresh tokens the backend replacement holds; a refresh replaces the one it used.
        fun refreshTokens(): Set<String> {
            // Reads the stub's private fields by name; renaming "data" or "refreshTokens" in the
            // stub breaks this test.
            val data = AppRun.backend.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(AppRun.backend)
            val tokens = data.javaClass.getDeclaredField("refreshTokens").apply { isAccessible = true }.get(data) as Map<*, *>
            // Copies the keys while holding the lock on data, so the set is not read while the
            // stub changes it.
            return synchronized(data) { tokens.keys.map { it as String }.toSet() }
        }
        val run = signIn("Лицевой счёт", "Номер лицевого счёта", "100200300", "Qwerty123")
        Ui.waitUntil("no account 100200300", WAIT) { Ui.texts().any { it.contains("Лицевой счёт 100200300") || it.contains("Плановое отключение горячей воды") } }
        // The tokens before expiry; any token outside this set later proves that the restarted app
        // refreshed.
        val issued = refreshTokens()
        AppRun.backend.expireAccessTokens()
        restart(run)
        Ui.waitUntil("the refresh token was not used", WAIT) { refreshTokens().any { it !in issued } }
        Ui.waitUntil("no account 100200300", WAIT) { Ui.texts().any { it.contains("Лицевой счёт 100200300") || it.contains("Плановое отключение горячей воды") } }
        check("Войти" !in Ui.texts()) { "signed out after the refresh: ${Ui.texts()}" }
    }

    @Test
    fun refusedRefreshEndsTheSessionAndShowsSignIn() {
        val run = signIn("Лицевой счёт", "Номер лицевого счёта", "100200300", "Qwerty123")
        Ui.waitUntil("no account 100200300", WAIT) { Ui.texts().any { it.contains("Лицевой счёт 100200300") || it.contains("Плановое отключение горячей воды") } }
        // BackendServer has no hook to revoke a refresh token: a restarted backend knows none of the tokens.
        val port = AppRun.backend.port()
        AppRun.backend.stop()
        // Reusing the port keeps the app's configured base URL pointing at the new stub.
        AppRun.backend = BackendServer.start(port)
        val next = restart(run)
        Ui.waitForText("Войти", WAIT)
        // A second restart checks that the session was really ended, not just that sign-in
        // appeared once.
        restart(next)
        Ui.waitForText("Войти", WAIT)
    }

    @Test
    fun fiveTapsOnTheVersionSwitchTheServer() {
        val run = openSignIn()
        // Five taps on the version label open the server switch, and the check mark shows the
        // current server.
        repeat(5) { Ui.click("v2.9.26") }
        Ui.waitForText("PROD ✓", WAIT)
        Ui.click("DEV")
        Ui.waitForText("Нужно перезапустить приложение", WAIT)
        restart(run)
        // After the restart, five more taps show DEV as the chosen server, so the choice was kept.
        Ui.waitForText("v2.9.26", WAIT)
        repeat(5) { Ui.click("v2.9.26") }
        Ui.waitForText("DEV ✓", WAIT)
    }

    /**
     * Runs the lifecycle down in order, then launches anew and returns the new controller for a
     * later restart.
     */
    private fun restart(run: org.robolectric.android.controller.ActivityController<*>) =
        run.pause().stop().destroy().let { AppRun.launch() }

    private fun openSignIn() = AppRun.launch().also { AppRun.passOnboarding() }

    /**
     * The login kind is clicked first because it decides which login field the screen shows.
     */
    private fun signIn(kind: String, field: String, login: String, password: String) = openSignIn().also {
        Ui.click(kind)
        Ui.type(field, login)
        Ui.type("Пароль", password)
        Ui.click("Войти")
    }
}
