package ru.taldebex.ui.paymentgate

import android.content.Context
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.paymentgate.PaymentGateDialogClickListener
import app.paymentgate.PaymentGateWebViewFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.state.BlockingLoader

/**
 * In-app payment page: a WebView on the bundle's URL. Redirects to the success or fail link end
 * in a dialog whose OK goes back through the view model.
 */
@AndroidEntryPoint
class PaymentGateFragment : Hilt_PaymentGateFragment() {

    override val screenName = "payment_gate"

    /** Arguments set by [newInstance]; read once, on first use. */
    val bundle: PaymentGateBundle by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_BUNDLE, PaymentGateBundle::class.java))
    }

    /** Created by the assisted factory from [bundle]. */
    val viewModel: PaymentGateViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<PaymentGateViewModel.Factory> { factory ->
                factory.create(bundle)
            }
        },
    )

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val lifecycleOwner = LocalLifecycleOwner.current

        LaunchedEffect(lifecycleOwner) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is PaymentGateSideEffect.ShowSuccessPay ->
                            showResultDialog(R.string.payment_success_title, R.string.payment_success_message, 0)
                        is PaymentGateSideEffect.ShowErrorPay ->
                            showResultDialog(R.string.payment_fail_title, R.string.payment_fail_message, 1)
                    }
                }
            }
        }

        Box(Modifier.fillMaxSize()) {
            // The factory builds the WebView with its client and settings and loads the bundle's URL.
            @Suppress("UNCHECKED_CAST")
            AndroidView(
                factory = PaymentGateWebViewFactory(this@PaymentGateFragment, 0) as (Context) -> WebView,
                modifier = Modifier.fillMaxSize(),
            )
            BlockingLoader(visible = state.isLoading)
        }
    }

    /** Variant 0 of the click listener acknowledges success, 1 the failure. */
    private fun showResultDialog(title: Int, message: Int, variant: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, PaymentGateDialogClickListener(this, variant))
            .show()
    }

    companion object {
        private const val ARG_BUNDLE = "arg_bundle"

        /**
         * Names of the raw resources (PEM) with the CAs that the bank's pages chain to; each must be
         * in res/raw. None is shipped here (the bank's root and sub CA are not at hand), so the page's
         * own trust store is empty and an untrusted certificate cancels the load.
         */
        @JvmField
        val certificateNames: List<String> = emptyList()

        fun newInstance(bundle: PaymentGateBundle): PaymentGateFragment = PaymentGateFragment().apply {
            arguments = bundleOf(ARG_BUNDLE to bundle)
        }
    }
}

/** Base64 body of a PEM certificate: the BEGIN and END lines and all whitespace left out. */
fun pemKeyContent(pem: String): String = pem
    .replace("-----BEGIN CERTIFICATE-----", "")
    .replace("-----END CERTIFICATE-----", "")
    .filterNot { it.isWhitespace() }
