/*
 * Exercises the meter readings screen: opening it from the main screen's card, typing on the app's
 * number pad, applying, sending, and what a meter can lead to instead of input, a verification
 * notice or a photo. Keys and buttons are reached through semantics actions found by label, or by
 * a key's single digit, with Ui.idle after each press so the tree is redrawn before the next
 * lookup. Results are read from visible texts, from the events FirebaseAnalytics.loggedEvents
 * holds, and from intents started on the shadow application. Camera and crop results are handed
 * back to the activity by hand.
 */
package ru.taldebex.meters

import android.Manifest
import android.app.Activity
import android.app.SearchManager
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.content.Intent
import android.graphics.Bitmap
import com.google.firebase.analytics.FirebaseAnalytics
import com.yalantis.ucrop.UCropActivity
import java.io.File
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui

/** Meter readings: entering readings on the number pad, drafts, sending, the verification dialog. */
@LazyApplication(LazyLoad.ON)
class MetersTest : AppTest() {
    /** The machine is shared: each screen gets up to a minute. */
    private val WAIT = 60_000L

    @Test
    fun sendsReadingsTypedOnTheNumberPadAndShowsThemOnTheNextOpening() {
        AppRun.signIn()
        openReadings()
        // After opening, the last reading, its unit and the meter's serial are shown.
        check(Ui.texts().containsAll(listOf("12034", "кВт·ч", "№ E-4411078"))) { Ui.texts() }

        Ui.click("Электроэнергия день")
        Ui.waitForText("Предыдущее показание: 12034 кВт·ч")
        // 1210 is below the previous 12034, so applying must be refused; one more 0 makes 12100,
        // above it, and apply then succeeds.
        typeOnPad("1210")
        check(!Ui.isEnabled("Применить")) { "a value below the last reading can be applied" }
        typeOnPad("0")
        apply()
        Ui.click("Электроэнергия ночь")
        typeOnPad("5200")
        apply()
        Ui.click("Передать показания")
        // Both applied values go in one send.
        Ui.waitForText("Показания переданы")
        Ui.click("OK")

        openReadings()
        // On reopening, the sent values are the shown readings and no meter is left marked as not
        // sent.
        Ui.waitForText("12100")
        check(Ui.texts().contains("5200") && Ui.texts().none { it == "Не передано" }) { Ui.texts() }
    }

    @Test
    fun aSecondPressOnSendWhileTheFirstIsUnderWaySendsNothingMore() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // Counts only the submit events, so other analytics traffic does not disturb the check.
        fun submitted() = analytics.loggedEvents.count { it.name == "counters_submitted" }
        AppRun.signIn()
        openReadings()
        Ui.click("Холодная вода")
        typeOnPad("220")
        apply()
        // Taken after applying, so events logged while signing in and typing are not counted.
        val before = submitted()
        // Two presses in one frame: the button is not drawn disabled yet when the second comes.
        Ui.click("Передать показания", times = 2)
        Ui.waitForText("Показания переданы", WAIT)
        // The idle passes give a second send, if one started, time to log its event before
        // counting; exactly one more event must be there.
        repeat(20) { Ui.idle() }
        check(submitted() == before + 1) { "the readings went ${submitted() - before} times" }
    }

    @Test
    fun appliedValueIsKeptAsADraftAfterLeavingTheScreen() {
        val app = AppRun.signIn()
        openReadings()
        Ui.click("Холодная вода")
        typeOnPad("220")
        apply()
        // An applied but unsent value carries the not-sent mark.
        Ui.waitForText("Не передано")
        app.get().onBackPressedDispatcher.onBackPressed()
        // The night-electricity row going away shows the readings screen has closed.
        Ui.waitUntil("still on the readings", WAIT) { Ui.texts().none { it == "Электроэнергия ночь" } }

        openReadings()
        // Both the draft value and its mark come back on the next opening.
        check(Ui.texts().containsAll(listOf("220", "Не передано"))) { Ui.texts() }
    }

    @Test
    fun meterDueForVerificationShowsTheVerificationDialogInsteadOfInput() {
        AppRun.signIn()
        openReadings()
        Ui.click("Горячая вода")
        Ui.waitForText("Истёк срок поверки")
        // The meter's name appears in quotes and the input's apply button is absent, so the notice
        // replaces the pad.
        check(Ui.texts().any { it.contains("«Горячая вода»") } && Ui.texts().none { it == "Применить" }) { Ui.texts() }
        Ui.click("Заказать поверку")
        // Takes the next started intent, which must be a web search carrying a fixed query.
        val search = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(search?.action == Intent.ACTION_WEB_SEARCH && search.getStringExtra(SearchManager.QUERY) == "поверка счётчиков воды") { "$search" }
    }

    @Test
    fun meterPhotoGoesFromTheCameraThroughTheCropToTheQuickViewAndIsClosed() {
        val app = AppRun.signIn()
        val application = RuntimeEnvironment.getApplication()
        // With a camera feature and the permission already granted, the photo button goes straight
        // to the capture intent.
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        openReadings()
        Ui.click("Холодная вода")
        Ui.click("Фото")
        val camera = Ui.started { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        // The capture goes to capture.jpg under the app's meter_photo FileProvider path.
        check(output.toString() == "content://ru.taldebex.fileprovider/meter_photo/capture.jpg") { "$output" }

        // The camera app writes its picture to the capture file.
        File(application.cacheDir, "meter_photo/capture.jpg").outputStream().use {
            // A 320 by 180 JPEG is written at the path the crop step later receives as its input.
            Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result intent is empty: the picture is already in the file.
        shadowOf(app.get()).receiveResult(camera, Activity.RESULT_OK, Intent())
        // The crop is started by explicit class name, so it is matched by component, not by
        // action.
        val crop = Ui.started { it.component?.className == "com.yalantis.ucrop.UCropActivity" }
        check(crop.getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri")?.path?.endsWith("meter_photo/capture.jpg") == true) { "${crop.extras}" }

        // A real UCropActivity is built from the crop intent and set up; its recorded result code
        // and intent are handed back to the app as if the crop screen had finished.
        val cropped = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get())
        shadowOf(app.get()).receiveResult(crop, cropped.resultCode, cropped.resultIntent)
        Ui.waitForText("Скрыть фото", WAIT)
        Ui.click("Скрыть фото")
        Ui.waitUntil("the quick-view stays") { Ui.texts().none { it == "Скрыть фото" } }
        // Closing the quick view must delete the photo files; a folder that is gone, where
        // listFiles gives null, also passes.
        check(File(application.cacheDir, "meter_photo").listFiles().isNullOrEmpty()) { "the closed photo's files are kept" }
    }

    private fun openReadings() {
        // The main screen's readings card is pressed; its action is labelled "Передать показания".
        val card = { Ui.nodes().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Передать показания" } }
        // The card may appear late; when several nodes carry the label, the last in node order is
        // taken.
        Ui.waitUntil("no readings card", WAIT) { card() != null }
        card()!!.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.waitForText("Электроэнергия ночь", WAIT)
    }

    /** Presses the number pad's keys (buttons whose only text is the digit). */
    private fun typeOnPad(digits: String) {
        // Each digit is looked up anew, since every press redraws the pad.
        for (d in digits) {
            Ui.waitUntil("no key $d") { key(d.toString()) != null }
            key(d.toString())!!.config[SemanticsActions.OnClick].action!!.invoke()
            Ui.idle()
        }
    }

    /**
     * A key is a clickable node whose own Text is exactly the digit; failing that, a clickable
     * node whose children's texts are exactly the digit. The exact list match keeps a reading such
     * as 12034 from passing for a key.
     */
    private fun key(text: String): SemanticsNode? = Ui.nodes().lastOrNull {
        it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text)
    } ?: Ui.nodes().lastOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } == listOf(text)
    }

    private fun apply() {
        Ui.click("Применить")
        // Apply is done once the input sheet with its button has closed.
        Ui.waitUntil("the input sheet stays") { Ui.texts().none { it == "Применить" } }
    }
}
