package ru.taldebex.auth

import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui

// A loaded machine runs the app slowly: screens get a minute to show.
private const val WAIT = 60_000L

/** Sign-up by phone: phone, agreement, SMS code, password, then the signed-in app. */
@LazyApplication(LazyLoad.ON)
class SignUpTest : AppTest() {
    /** The new user has no account yet, so the signed-in app opens on adding one. */
    @Test
    fun newPhoneSignsUpWithSmsCodeAndPasswordAndIsAskedForAnAccount() {
        AppRun.launch()
        AppRun.passOnboarding()
        Ui.click("Зарегистрироваться")
        Ui.waitForText("Регистрация", WAIT)
        Ui.type("Номер телефона", "9250001122")
        Ui.click("Продолжить")
        Ui.click("Согласен")
        AppRun.setPasswordByCode("9250001122", "Придумайте пароль", "Novy-2026")
        Ui.waitForText("Добавить лицевой счёт", WAIT)
    }
}
