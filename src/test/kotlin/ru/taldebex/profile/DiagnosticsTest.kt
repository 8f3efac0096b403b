/*
 * Checks the diagnostics report offered by a long press on the version label of the sign-in
 * screen. Declining must write no archive and start no activity; accepting writes one zip into the
 * cache and offers it through a share chooser. The archives property lists the zip files in the
 * cache's diagnostics/share folder, so a test can compare what was written with what was shared.
 * The report's contents are read back from the zip itself.
 */
package ru.taldebex.profile

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui
import java.io.File
import java.util.zip.ZipFile

/** The diagnostics report from the sign-in screen and the profile; the network inspector taps. */
@LazyApplication(LazyLoad.ON)
class DiagnosticsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Empty when the folder does not exist, as listFiles then gives null.
     */
    private val archives get() = File(app.cacheDir, "diagnostics/share").listFiles()?.filter { it.name.endsWith(".zip") }.orEmpty()

    @Test
    fun declinedReportMakesNothing() {
        openSignIn()
        Ui.longClick("v2.9.26")
        Ui.click("Отмена")
        // The idle passes leave time for any report to be written before checking.
        repeat(20) { Ui.idle() }
        check(archives.isEmpty()) { "archive made: ${archives.toList()}" }
        check(shadowOf(app).nextStartedActivity == null) { "something was shared" }
    }

    @Test
    fun acceptedReportSharesAZipOfTheLogsTheEnvironmentAndTheServerProbe() {
        openSignIn()
        Ui.longClick("v2.9.26")
        Ui.click("Собрать отчёт")
        val zip = File(app.cacheDir, sharedFile())
        // Exactly one archive must exist, and it must be the shared file.
        check(zip.name.endsWith(".zip") && archives.map { it.name } == listOf(zip.name)) { "shared $zip, made ${archives.toList()}" }
        ZipFile(zip).use { z ->
            val names = z.entries().toList().map { it.name }
            // The zip holds a logs folder and a diagnostics.txt with an environment section taken
            // while signed out.
            check(names.any { it.startsWith("logs/") } && "diagnostics.txt" in names) { "entries: $names" }
            val report = z.getInputStream(z.getEntry("diagnostics.txt")).reader().readText()
            check("\nENV " in report && "loggedIn=no" in report) { report }
            // The server is the backend replacement, which answers the probe.
            check("probe host=" in report && " http=200" in report && "fail" !in report.substringAfter("probe")) { report }
        }
    }


    private fun openSignIn() {
        AppRun.launch()
        // Onboarding is passed so the sign-in screen with the version label shows.
        AppRun.passOnboarding()
        Ui.waitForText("v2.9.26")
    }

    /** Waits for the share chooser and returns the path of the stream it offers. */
    private fun sharedFile(): String {
        // Each pass drains the started intents until it finds a chooser, dropping the others.
        var started: Intent? = null
        Ui.waitUntil("nothing shared") {
            // Other activities (the notification permission request) may come first.
            started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            started != null
        }
        val chooser = started!!
        check(chooser.action == Intent.ACTION_CHOOSER) { "not a chooser: $chooser" }
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        check(send.action == Intent.ACTION_SEND && send.type == "application/zip") { "not a zip share: $send" }
        @Suppress("DEPRECATION")
        return send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!
    }
}
