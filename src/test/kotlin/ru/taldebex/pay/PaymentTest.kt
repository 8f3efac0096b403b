/*
 * Tests the payment screen opened from the account card: the prefilled amount, the limits of the
 * amount field, choosing a method, and how the result comes back. A card page opens as an
 * ACTION_VIEW intent; with checkActivities(true), starting an intent no activity can handle fails,
 * and the app then shows the page in its own WebView. The tests drive that WebView by calling its
 * WebViewClient with URLs read straight from the backend over HTTP. AppRun.backend.markPaid marks
 * an order paid on the server before the app checks it.
 */
package ru.taldebex.pay

import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.android.controller.ActivityController
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.ui.app.AppActivity
import ru.taldebex.testing.Ui
import java.net.HttpURLConnection
import java.net.URL

/** Payment: amount and penalties, card page or SBP, the result. */
@LazyApplication(LazyLoad.ON)
class PaymentTest : AppTest() {
    @Test
    fun prefilledDebtIsLimitedAndTheCardPageOpensInTheBrowser() {
        openPayment()
        // The amount field is prefilled with the debt, and the penalties are shown apart.
        Ui.waitForText("2450,75", WAIT)
        check(Ui.texts().contains("35,20")) { Ui.texts() }
        Ui.typeTag("paymentAmount", "")
        // With an empty amount the whole debt remains, formatted with non-breaking spaces.
        Ui.waitForText("Останется задолженность: 2\u00a0450,75\u00a0₽")
        check(!payEnabled()) { "pay enabled with an empty amount" }
        Ui.typeTag("paymentAmount", "1000")
        // A ten-digit entry after 1000 leaves 1000 in the field: input over 9 digits is not taken.
        Ui.typeTag("paymentAmount", "1234567890")
        check(Ui.texts().contains("1000")) { "an amount over 9 digits taken: ${Ui.texts()}" }
        check(payEnabled()) { "pay disabled with 1000" }

        chooseCard()
        clickTag("paymentPay")
        val view = Ui.started { it.action == Intent.ACTION_VIEW }
        // The card page is the backend's pay path for order P1001.
        check(view.data.toString() == AppRun.backend.baseUrl() + "/pay/P1001/") { "opened ${view.data}" }
    }

    @Test
    fun cardPageInTheGateEndsInTheFailureOnItsCancelLink() {
        val gate = openGate()
        // The gate page is fetched directly; the first href in its body is taken as the cancel
        // link.
        val cancel = Regex("href=\"([^\"]+)\"").find(get(gate.url!!).second)!!.groupValues[1]
        redirect(gate, cancel)
        Ui.waitForText("Оплата не прошла", WAIT)
        Ui.click("OK")
        // After the failure, paying is possible again.
        Ui.waitUntil("pay disabled", WAIT) { payEnabled() }
    }

    @Test
    fun cardPaymentPaidAtTheBankShowsSuccessAndLeavesTheDebt() {
        val gate = openGate()
        // The order is paid at the bank first; the page's redirect target then tells the app to
        // check it.
        check(AppRun.backend.markPaid("P1001"))
        redirect(gate, get(gate.url!!).first!!)
        Ui.waitForText("Оплата прошла", WAIT)
        Ui.click("OK")
        // Grouping spaces are turned into plain spaces before the match; the debt 2 485,95 minus
        // the paid 1000 gives 1 485,95.
        Ui.waitUntil("debt not lowered to 1 485,95", WAIT) { Ui.texts().any { it.replace('\u00a0', ' ').replace('\u202f', ' ').contains("1 485,95") } }
    }

    @Test
    fun sbpOrderIsKeptAndCheckedWhenTheMainScreenReturns() {
        // No method is chosen here, so paying opens the SBP order 5001.
        val run = signInToTheCard()
        Ui.click("Оплатить")
        Ui.waitUntil("pay disabled", WAIT) { payEnabled() }
        clickTag("paymentPay")
        val view = Ui.started { it.action == Intent.ACTION_VIEW }
        check(view.data.toString() == AppRun.backend.baseUrl() + "/sbp/5001/") { "opened ${view.data}" }
        Ui.waitForText("Оплатить", WAIT)
        // While the SBP order is pending, paying again is disabled.
        check(!Ui.isEnabled("Оплатить")) { "pay enabled with an SBP order pending" }
        // The status check that the return to the main screen started ends before the bank answers.
        repeat(25) { Ui.idle(); Thread.sleep(40) }
        // Only after that first check has ended does the bank report the order paid.
        check(AppRun.backend.markPaid("5001"))
        run.pause().stop()
        // Pausing, stopping and restarting the activity brings the main screen back, and its check
        // now finds the order paid.
        run.restart().start().resume()
        Ui.waitForText("Оплата прошла", WAIT)
    }

    /** Signs in and waits for the account card. */
    private fun signInToTheCard(): ActivityController<AppActivity> {
        val run = AppRun.signIn()
        Ui.waitForText("Оплатить", WAIT)
        return run
    }

    private fun openPayment() {
        signInToTheCard()
        Ui.click("Оплатить")
        Ui.waitUntil("pay disabled", WAIT) { payEnabled() }
    }

    /** Card payment with no browser to show the page: the in-app gate opens it. */
    private fun openGate(): WebView {
        openPayment()
        Ui.waitForText("2450,75", WAIT)
        Ui.typeTag("paymentAmount", "1000")
        chooseCard()
        // Starting an intent no activity handles now fails, which makes the app use its own gate.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        clickTag("paymentPay")
        var web: WebView? = null
        // Polls every window's views until a WebView has a URL, so the page has started loading.
        Ui.waitUntil("no payment page", WAIT) {
            web = Ui.windows().flatMap { Ui.views(it) }.filterIsInstance<WebView>().firstOrNull()
            web != null && web!!.url != null
        }
        check(web!!.url == AppRun.backend.baseUrl() + "/pay/P1001/") { "gate shows ${web!!.url}" }
        return web!!
    }

    /** The bank's page moves on to [url], as the WebView reports it. */
    private fun redirect(web: WebView, url: String) {
        // The app's own client handles the URL, as when the page navigates there.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)
        Ui.idle()
    }

    /** The page's redirect target (if any) and body. */
    private fun get(url: String): Pair<String?, String> {
        val c = URL(url).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header can be read; the body is read only
        // for a 200 answer and is empty otherwise.
        c.instanceFollowRedirects = false
        return c.getHeaderField("Location") to (if (c.responseCode == 200) c.inputStream.reader().readText() else "")
    }

    private fun chooseCard() {
        clickTag("paymentMethod")
        Ui.click("Банковская карта")
        // The method sheet's title going away shows the choice is done.
        Ui.waitUntil("the method sheet stays", WAIT) { Ui.texts().none { it == "Способ оплаты" } }
    }

    /**
     * True only when the tagged node exists and has no Disabled property; a missing node gives
     * false.
     */
    private fun payEnabled() = Ui.tagged("paymentPay")?.config?.contains(SemanticsProperties.Disabled) == false

    private fun clickTag(tag: String) {
        // Waits for the tagged node, then invokes its OnClick, which throws if the node has none.
        Ui.waitUntil("no $tag", WAIT) { Ui.tagged(tag) != null }
        Ui.tagged(tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.idle()
    }

    private companion object {
        /**
         * Every wait in this class that passes WAIT uses this 20-second limit.
         */
        const val WAIT = 20_000L
    }
}
