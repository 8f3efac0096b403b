package ru.taldebex.auth

import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64

// A loaded machine runs the app slowly: screens get a minute to show.
private const val WAIT = 60_000L

/** Password recovery: login, code, new password, then the signed-in app; the old password is gone. */
@LazyApplication(LazyLoad.ON)
class RecoveryTest : AppTest() {
    @Test
    fun recoveryByPhoneSetsANewPasswordAndSignsIn() {
        AppRun.launch()
        AppRun.passOnboarding()
        Ui.click("Забыли пароль?")
        Ui.waitForText("Восстановление пароля", WAIT)
        Ui.type("Телефон или e-mail", "9161234567")
        Ui.click("Продолжить")
        AppRun.setPasswordByCode("9161234567", "Новый пароль", "Novy-2026")
        Ui.waitForText("Лицевой счёт 100200300", WAIT)
        check(passwordGrant("100200300", "Qwerty123") == 401) { "the old password still works" }
        check(passwordGrant("100200300", "Novy-2026") == 200) { "the new password does not work" }
    }

    /** The status of a password grant at the backend, as the app's sign-in asks for it. */
    private fun passwordGrant(login: String, password: String): Int {
        val http = URL(AppRun.backend.baseUrl() + "/v2/oauth/token/").openConnection() as HttpURLConnection
        val client = "${AppRun.backend.clientId()}:${AppRun.backend.clientSecret()}"
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(client.toByteArray()))
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        val form = "grant_type=password&username=$login&password=" + URLEncoder.encode(password, "UTF-8")
        http.outputStream.use { it.write(form.toByteArray()) }
        return http.responseCode.also { http.disconnect() }
    }
}
