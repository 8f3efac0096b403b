/*
 * Checks the review prompt the app builds through Hilt. It sets the package manager's installer
 * and first-install time, signs in, then feeds send successes to the prompt. claim returns the
 * trigger once the prompt is due, and null otherwise.
 */
package ru.taldebex.chat

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.Hilt_App
import ru.taldebex.SingletonCImpl
import ru.taldebex.review.ReviewPrompt
import ru.taldebex.review.ReviewTrigger
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest

/**
 * The review prompt as the app wires it: after two readings sends on an install older than
 * the policy's days from the store installer, the review starts once; never for another installer.
 */
@LazyApplication(LazyLoad.ON)
class ReviewTest : AppTest() {
    @Test
    fun storeInstallAsksOnceAfterTwoReadingsSends() {
        val prompt = signedInPrompt("com.android.vending")
        runBlocking {
            prompt.onSuccess(ReviewTrigger.COUNTERS)
            check(prompt.claim(true) == null) { "asked after one send" }
            prompt.onSuccess(ReviewTrigger.COUNTERS)
            // The second success makes the prompt due, and claim hands back its trigger.
            check(prompt.claim(true) == ReviewTrigger.COUNTERS) { "not asked after two sends" }
            prompt.onSuccess(ReviewTrigger.COUNTERS)
            // After one claim, further successes never make it due again.
            check(prompt.claim(true) == null) { "asked twice" }
        }
    }

    @Test
    fun otherInstallerIsNeverAsked() {
        val prompt = signedInPrompt("org.example.otherstore")
        runBlocking {
            repeat(3) { prompt.onSuccess(ReviewTrigger.COUNTERS) }
            check(prompt.claim(true) == null) { "asked on an install from another store" }
        }
    }

    private fun signedInPrompt(installer: String): ReviewPrompt {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        // Both the install-source info and the older installer name are set, so the installer is
        // seen through either API.
        packages.setInstallSourceInfo(app.packageName, installer, installer)
        app.packageManager.setInstallerPackageName(app.packageName, installer)
        // Set eight days back, old enough that the store install is asked.
        packages.getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000L
        AppRun.signIn()
        // Takes the singleton from the app's generated component, so the test drives the same
        // instance the app uses.
        return ((app as Hilt_App).generatedComponent() as SingletonCImpl).reviewPromptProvider.get()
    }
}
