package ru.taldebex.testing

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Not a test: starts the app from its launcher under Robolectric against the backend replacement and
 * prints what the first screen shows (`mvn -B test -Dtest=ManualScreen`, see the README).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ManualScreen {
    @Test
    fun show() {
        AppRun.backend()
        try {
            AppRun.launch()
            repeat(100) { Ui.idle(); Thread.sleep(20) }
            println("=== the launcher shows ===")
            Ui.texts().filter { it.isNotBlank() }.forEach { println(it) }
        } finally {
            AppRun.stop()
        }
    }
}
