/*
 * A WebView client for the payment gate that passes page start, page finish, load errors and
 * redirects to PaymentGateViewModel, and handles SSL errors itself. An untrusted certificate
 * without a hostname mismatch is checked again against the X509 trust managers of the injected
 * TrustManagerFactory. The load proceeds only if one of them accepts the certificate, and is
 * cancelled otherwise.
 */
package app.paymentgate

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.ui.paymentgate.PaymentGateViewModel
import timber.log.Timber

internal class PaymentWebViewClient(
    private val trustManagerFactory: TrustManagerFactory,
    private val viewModel: PaymentGateViewModel,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        viewModel.onPageFinished()
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        viewModel.onPageStarted()
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Errors on subresources are passed to the four-argument overload, which reports a load error
     * to the view model. Main-frame errors reach only the superclass here.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, e: WebResourceError) {
        super.onReceivedError(view, request, e)
        if (!request.isForMainFrame) {
            onReceivedError(view, e.errorCode, e.description.toString(), request.url.toString())
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        viewModel.onLoadError()
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, e: SslError) {
        var res = false
        // Only SSL_UNTRUSTED as the primary error qualifies, and any id mismatch rules the
        // certificate out. Other primary errors go straight to cancel.
        if (e.primaryError == SslError.SSL_UNTRUSTED && !e.hasError(SslError.SSL_IDMISMATCH)) {
            val cer = e.certificate
            try {
                // Reads the X509Certificate from the SslCertificate's private mX509Certificate
                // field by reflection. A missing or null field throws, which is logged and leaves
                // res false.
                val x509Field = cer::class.java.getDeclaredField("mX509Certificate")
                x509Field.isAccessible = true
                val x509Certificate = x509Field.get(cer) as X509Certificate
                val x509CertificateArr = arrayOf(x509Certificate)

                val trustManagers = trustManagerFactory.trustManagers
                for (trustManager in trustManagers) {
                    if (trustManager is X509TrustManager) {
                        try {
                            // Only the leaf certificate is passed as the chain, with "generic" as
                            // the authType. The first manager that does not throw sets res to true
                            // and ends the loop.
                            trustManager.checkServerTrusted(x509CertificateArr, "generic")
                            res = true
                        } catch (t2: Exception) {
                            Timber.domain(LogDomain.PAY).w("verify trustManager failed: %s", t2::class.simpleName)
                        }
                        if (res) break
                    }
                }
            } catch (t1: Exception) {
                Timber.domain(LogDomain.PAY).w("verify cert failed: %s", t1::class.simpleName)
            }
        }
        if (res) {
            handler.proceed()
        } else {
            handler.cancel()
        }
    }

    /**
     * The view model sees every URL before the default handling runs, so the redirect is observed
     * and the WebView still loads it.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        viewModel.onRedirect(url)

        return super.shouldOverrideUrlLoading(view, url)
    }
}
