/*
 * Runs the phone entry step. A PhoneInputBundle from the arguments creates PhoneInputViewModel,
 * and Content renders PhoneInputScreen from its state. The effect flow goes to a
 * SideEffectCollector, which is given the keyboard controller, the context and a one-effect slot.
 * Dialog effects placed in that slot are drawn by showSideEffect, and their buttons call back into
 * the view model.
 */
package ru.taldebex.ui.phoneinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog

/**
 * Phone number entry of sign-up, recovery and phone change; the bundle picks the flow.
 */
@AndroidEntryPoint
class PhoneInputFragment : Hilt_PhoneInputFragment() {

    override val screenName = "phone_input"

    /**
     * Read from the arguments again on every access; the !! throws if the fragment was not made
     * through newInstance.
     */
    private val bundle: PhoneInputBundle
        get() = requireArguments().getParcelable<PhoneInputBundle>(ARG_BUNDLE)!!

    /**
     * The bundle is read only when the view model is first created.
     */
    val viewModel: PhoneInputViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<PhoneInputViewModel.Factory> { it.create(bundle) }
    })

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val effect = remember { mutableStateOf<PhoneInputSideEffect?>(null) }
        // Can be null where no software keyboard controller is provided; it is passed to the
        // collector as it is.
        val keyboard = LocalSoftwareKeyboardController.current
        val context = LocalContext.current
        // The Unit key starts collection once per composition, and it runs until Content leaves
        // the composition; it is not tied to STARTED.
        LaunchedEffect(Unit) {
            viewModel.effects.collect(SideEffectCollector(keyboard, context, effect))
        }
        // Keyed on the view model, so the same actions instance survives recomposition.
        val actions = remember(viewModel) {
            PhoneInputActions(viewModel::onBackPressed, viewModel::onPhoneChanged, viewModel::onNextClick)
        }
        PhoneInputScreen(state, actions)
        // A new effect replaces the one shown, and every dismissal path clears the slot before
        // anything else.
        effect.value?.let { showSideEffect(it) { effect.value = null } }
    }

    @Composable
    fun showSideEffect(effect: PhoneInputSideEffect, onDismiss: () -> Unit) {
        // In the agreement dialog, confirm clears the slot and calls onAgreementAccepted. Every
        // call of its onDismiss clears the slot and also calls onPolicyClick.
        when (effect) {
            // Accepting the agreement requests the PIN; the policy itself opens from the text link.
            PhoneInputSideEffect.ShowAgreement -> AppAlertDialog(
                title = stringResource(R.string.auth_agreement_title),
                message = stringResource(R.string.auth_agreement_text),
                confirmText = stringResource(R.string.auth_agreement_accept),
                dismissText = stringResource(R.string.auth_agreement_policy),
                onConfirm = {
                    onDismiss()
                    viewModel.onAgreementAccepted()
                },
                onDismiss = {
                    onDismiss()
                    viewModel.onPolicyClick()
                },
            )

            is PhoneInputSideEffect.ShowMessage -> AppAlertDialog(
                title = stringResource(R.string.error_dialog_title),
                message = effect.text.resolve(LocalContext.current),
                confirmText = stringResource(R.string.auth_ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss,
            )

            // No dialog exists for OpenPolicy, so it draws nothing.
            PhoneInputSideEffect.OpenPolicy -> Unit
        }
    }

    companion object {
        private const val ARG_BUNDLE = "arg_bundle"

        /**
         * Stores the bundle under ARG_BUNDLE, the key the bundle getter reads.
         */
        fun newInstance(bundle: PhoneInputBundle): PhoneInputFragment = PhoneInputFragment().apply {
            arguments = bundleOf(ARG_BUNDLE to bundle)
        }
    }
}
