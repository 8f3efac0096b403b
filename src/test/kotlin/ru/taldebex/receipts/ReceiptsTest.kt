/*
 * Checks the receipts list and the receipt delivery settings against the backend replacement. The
 * first test goes from the account card into the receipts, opens the past receipts and presses
 * one. It then catches the ACTION_VIEW intent the app starts for the PDF and reads that file from
 * the app's folders to check its contents. The second test sets e-mail delivery, checks that the
 * save button follows the address field, then relaunches and expects the stored address to show
 * again. Every wait passes WAIT instead of Ui's ten-second default.
 */
package ru.taldebex.receipts

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui
import ru.taldebex.ui.app.AppActivity

/** Receipts: the list, past years, the PDF, delivery settings. */
@LazyApplication(LazyLoad.ON)
class ReceiptsTest : AppTest() {
    @Test
    fun receiptsListTheServersMonthsAndAPastReceiptOpensAsItsPdf() {
        AppRun.signIn()
        // The receipts card is a skeleton until the receipts load.
        Ui.waitUntil("receipts not loaded", WAIT) { Ui.tagged("receiptsCard")?.config?.contains(SemanticsProperties.Disabled) == false }
        Ui.click("Квитанции")
        Ui.waitForText("Ноябрь 2026", WAIT)
        // The local texts() turns narrow and no-break spaces into plain ones, so "2 450,75 ₽"
        // matches whichever space the amount is formatted with.
        check(texts().contains("2 450,75 ₽")) { texts() }
        Ui.click("Последняя квитанция")
        Ui.waitForText("Декабрь 2025", WAIT)
        check(texts().containsAll(listOf("2026", "Октябрь 2026", "1 120,40 ₽", "2025", "1 580,00 ₽"))) { texts() }

        Ui.click("Декабрь 2025")
        // Ui.started passes over earlier activities that don't match.
        val view = Ui.started { it.action == Intent.ACTION_VIEW }
        // The URI must come from the app's FileProvider authority.
        check(view.type == "application/pdf" && view.data!!.authority == "ru.taldebex.fileprovider") { "opened $view" }
        // The file the shared URI names, among the app's own files (the content resolver can't open it here).
        val app = RuntimeEnvironment.getApplication()
        // listOfNotNull drops external storage when getExternalFilesDir gives null; the file is
        // found by the URI's last path segment as its name.
        val pdf = listOfNotNull(app.getExternalFilesDir(null), app.filesDir).flatMap { it.walk().toList() }
            .first { it.isFile && it.name == view.data!!.lastPathSegment }.readBytes()
        // ISO-8859-1 maps each byte to one character, so the binary parts of the PDF decode
        // without error and its ASCII markers can be searched.
        val text = String(pdf, Charsets.ISO_8859_1)
        // "%PDF" is the header every PDF file starts with.
        check(text.startsWith("%PDF") && text.contains("Receipt No. 6990") && text.contains("Account: 100200300")) { text }
    }

    @Test
    fun emailDeliveryIsSavedAndShownAgainAndNeedsAnAddress() {
        val run = signInToTheCard()
        openDelivery()
        Ui.click("На e-mail")
        Ui.waitUntil("no address field", WAIT) { Ui.tagged("receiptEmail") != null }
        check(!primaryEnabled()) { "save enabled with no address" }
        Ui.typeTag("receiptEmail", "   ")
        // Three spaces count as no address.
        check(!primaryEnabled()) { "save enabled with a blank address" }
        Ui.typeTag("receiptEmail", "ivanov.receipts@example.com")
        check(primaryEnabled()) { "save disabled with an address" }
        Ui.click("Сохранить")
        // Checking that "Сохранить" is still shown makes sure the button is disabled rather than
        // gone.
        Ui.waitUntil("save still enabled after saving", WAIT) { !primaryEnabled() && Ui.texts().contains("Сохранить") }
        run.pause().stop().destroy()

        AppRun.launch()
        // No sign-in is needed after the relaunch; "Оплатить" marks the account card.
        Ui.waitForText("Оплатить", WAIT)
        openDelivery()
        Ui.waitForText("ivanov.receipts@example.com", WAIT)
        check(Ui.texts().contains("Квитанции будут приходить на указанный адрес электронной почты.")) { Ui.texts() }
    }

    /** What the screen shows, with narrow and no-break spaces read as plain ones. */
    private fun texts() = Ui.texts().map { it.replace('\u00a0', ' ').replace('\u202f', ' ') }

    private fun openDelivery() {
        Ui.click("Настройки счёта")
        Ui.click("Доставка квитанций")
        Ui.waitForText("Как вы хотите получать квитанции?", WAIT)
        // The save button may come after the question, so both are awaited.
        Ui.waitUntil("no save button", WAIT) { Ui.texts().contains("Сохранить") }
    }

    /** Signs in and waits for the account card. */
    private fun signInToTheCard(): ActivityController<AppActivity> {
        val run = AppRun.signIn()
        Ui.waitForText("Оплатить", WAIT)
        return run
    }

    /**
     * A missing tag gives null, which counts as disabled.
     */
    private fun primaryEnabled() = Ui.tagged("receiptPrimary")?.config?.contains(SemanticsProperties.Disabled) == false

    private companion object {
        /**
         * Twenty seconds in milliseconds.
         */
        const val WAIT = 20_000L
    }
}
