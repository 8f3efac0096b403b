package ru.taldebex.ui

import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui

/** The start: onboarding on a fresh install, sign-in after it and on the next start. */
@LazyApplication(LazyLoad.ON)
class StartTest : AppTest() {
    @Test
    fun onboardingLeadsToSignInAndIsShownOnce() {
        val first = AppRun.launch()
        AppRun.passOnboarding()
        Ui.waitForText("Войти")
        first.pause().stop().destroy()

        AppRun.launch()
        Ui.waitForText("Войти")
        check(Ui.texts().none { it.contains("Оплата без комиссии") }) { "onboarding again: ${Ui.texts()}" }
    }
}
