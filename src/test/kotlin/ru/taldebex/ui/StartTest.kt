package ru.taldebex.ui

import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.Ui

/** The start (issue 3): onboarding on a fresh install, sign-in after it and on the next start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartTest {
    @Before
    fun setUp() {
        AppRun.backend()
    }

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun onboardingLeadsToSignInAndIsShownOnce() {
        val first = AppRun.launch()
        Ui.waitForText("Оплата без комиссии")
        Ui.click("Далее")
        Ui.waitForText("Показания счётчиков")
        Ui.click("Далее")
        Ui.waitForText("Поддержка рядом")
        Ui.click("Начать")
        Ui.waitForText("Войти")
        first.pause().stop().destroy()

        AppRun.launch()
        Ui.waitForText("Войти")
        check(Ui.texts().none { it.contains("Оплата без комиссии") }) { "onboarding again: ${Ui.texts()}" }
    }
}
