package ru.taldebex.testing

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A test of the app from its launcher: the server replacements start before each test, and what it
 * launched stops after it. Subclasses also carry @LazyApplication(LazyLoad.ON) (not inherited).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun setUp() {
        AppRun.backend()
    }

    @After
    open fun tearDown() = AppRun.stop()
}
