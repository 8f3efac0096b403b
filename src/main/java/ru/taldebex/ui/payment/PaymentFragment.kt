/*
 * Runs the payment screen of one account. The arguments hold a PaymentBundle, the view model is
 * created from it, and Content draws PaymentScreen from the state flow while a collector routes
 * the effect flow. Effects that need a dialog or the payment-method sheet land in one remembered
 * slot, which ShowSideEffect renders and clears on dismissal. Card pages go to openCustomTabs,
 * which reports back to the view model when the launch fails. The bundle must be set through
 * newInstance before the view model is first touched.
 */
package ru.taldebex.ui.payment

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.payment.ui.SelectPaymentMethod
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.collections.immutable.persistentListOf
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog
import ru.taldebex.core.designsystem.components.sheet.AppActionSheet
import ru.taldebex.core.designsystem.components.sheet.AppSheetAction
import ru.taldebex.core.model.pay.PaymentType
import ru.taldebex.ui.global.launchExternal

/**
 * Payment screen of one account. Card pages open in Custom Tabs; the view model sends the other
 * effects to dialogs and the payment-method sheet.
 */
@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment() {

    override val screenName = "payment"

    /** Arguments set by [newInstance]; read once, on first use. */
    val bundle: PaymentBundle by lazy(LazyThreadSafetyMode.NONE) {
        // requireNotNull throws IllegalArgumentException when the argument is missing, and
        // BundleCompat reads the typed parcelable on every API level.
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_BUNDLE, PaymentBundle::class.java))
    }

    /** Created by the assisted factory from [bundle]. */
    val viewModel: PaymentViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<PaymentViewModel.Factory> { factory ->
                factory.create(bundle)
            }
        },
    )

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @Composable
    override fun Content() {
        // Collected only while the lifecycle is at least STARTED; while stopped, the last value
        // stays on screen.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The dialog or sheet of the latest effect; dismissing it clears the slot.
        val sideEffect = remember { mutableStateOf<PaymentSideEffect?>(null) }
        // The effect below is keyed on this owner, so collection restarts if the owner changes.
        val lifecycleOwner = LocalLifecycleOwner.current

        // Effects are collected while the fragment is at least STARTED.
        LaunchedEffect(lifecycleOwner) {
            // Stopping cancels the inner block, and the next start runs it again with a new
            // collector.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collector gets the fragment, so it can call openCustomTabs, and the slot, so
                // it can put dialog effects in it.
                viewModel.effects.collect(PaymentEffectCollector(this@PaymentFragment, sideEffect))
            }
        }

        // Built once per view model, so recomposition reuses the same method references.
        val actions = remember(viewModel) {
            PaymentActions(
                viewModel::onBackPressed,
                viewModel::onAmountInput,
                viewModel::onPenaltiesInput,
                viewModel::onPenaltiesSwitchChecked,
                viewModel::onPaymentMethodClick,
                viewModel::onPayClick,
            )
        }
        PaymentScreen(state = state, actions = actions)

        // Nothing is drawn while the slot is null. Dismissing any dialog or the sheet sets it back
        // to null.
        sideEffect.value?.let { effect ->
            ShowSideEffect(effect) { sideEffect.value = null }
        }
    }

    @Composable
    private fun ShowSideEffect(effect: PaymentSideEffect, onDismiss: () -> Unit) {
        val context = LocalContext.current
        when (effect) {
            // OK clears the slot and then calls onPaymentAcceptedOk. A dismissal without OK only
            // clears it, and the view model hears nothing.
            PaymentSideEffect.ShowPaymentAccepted -> AppAlertDialog(
                title = stringResource(R.string.payment_success_title),
                confirmText = stringResource(R.string.ok),
                onConfirm = {
                    onDismiss()
                    viewModel.onPaymentAcceptedOk()
                },
                onDismiss = onDismiss,
                message = stringResource(R.string.payment_success_message),
            )

            // The failure dialog only informs: both paths just clear the slot.
            PaymentSideEffect.ShowPaymentFailed -> AppAlertDialog(
                title = stringResource(R.string.payment_fail_title),
                confirmText = stringResource(R.string.ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss,
                message = stringResource(R.string.payment_fail_message),
            )

            // The SBP and card rows each get a SelectPaymentMethod built from the fragment, with
            // index 0 and 1 in that order. The row text is the PaymentType value, not a string
            // resource.
            PaymentSideEffect.ShowPaymentMethods -> AppActionSheet(
                actions = persistentListOf(
                    AppSheetAction(text = PaymentType.SBP.value, onClick = SelectPaymentMethod(this, 0)),
                    AppSheetAction(text = PaymentType.CARD.value, onClick = SelectPaymentMethod(this, 1)),
                ),
                onDismiss = onDismiss,
                title = stringResource(R.string.payment_method_title),
            )

            is PaymentSideEffect.ShowError -> AppAlertDialog(
                title = stringResource(R.string.error_dialog_title),
                confirmText = stringResource(R.string.ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss,
                message = effect.text.resolve(context),
            )

            // PaymentEffectCollector hands this one to openCustomTabs; it never reaches the slot.
            is PaymentSideEffect.OpenCustomTabs -> Unit
        }
    }

    /**
     * Opens the payment page in Custom Tabs. Where no app can show it, the page opens in the
     * in-app payment gate with the same success and fail links.
     */
    fun openCustomTabs(pageUrl: String, success: String, fail: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // The Boolean result of launchExternal, run under the label "custom tabs", decides whether
        // the fallback below runs.
        val opened = launchExternal("custom tabs") {
            customTabsIntent.launchUrl(requireContext(), Uri.parse(pageUrl))
        }
        // The page and both links go back to the view model unchanged.
        if (!opened) viewModel.onCustomTabsFailed(pageUrl, success, fail)
    }

    companion object {
        private const val ARG_BUNDLE = "arg_bundle"

        /**
         * Stores the bundle under ARG_BUNDLE, the key the lazy bundle reads.
         */
        fun newInstance(bundle: PaymentBundle): PaymentFragment = PaymentFragment().apply {
            arguments = bundleOf(ARG_BUNDLE to bundle)
        }
    }
}
