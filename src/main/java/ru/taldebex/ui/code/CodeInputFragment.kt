/*
 * Hosts the verification-code screen. It reads the CodeInputBundle from its arguments, builds
 * CodeInputViewModel through Hilt's assisted factory with that bundle, and draws CodeInputScreen
 * from the ViewModel's state. One-shot effects collected from viewModel.effects are kept in a
 * Compose state holder and shown as dialogs until dismissed. System back and the screen's back
 * action both go to viewModel.onBackPressed. Instances must come from newInstance, so that the
 * argument exists.
 */
package ru.taldebex.ui.code

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog

/**
 * Entry of the code sent by SMS (or for recovery); the bundle carries the phone and the flow.
 */
@AndroidEntryPoint
class CodeInputFragment : Hilt_CodeInputFragment() {

    override val screenName = "code_input"

    /**
     * Evaluated on each access. requireArguments and the !! throw if the fragment was made without
     * newInstance.
     */
    private val bundle: CodeInputBundle
        get() = requireArguments().getParcelable<CodeInputBundle>(ARG_BUNDLE)!!

    /**
     * The creation callback runs only when the ViewModel is first created, so the bundle reaches
     * it once, not on every view recreation.
     */
    val viewModel: CodeInputViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<CodeInputViewModel.Factory> { it.create(bundle) }
    })

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Holds just the latest effect. An effect arriving while a dialog is open replaces that
        // dialog.
        val effect = remember { mutableStateOf<CodeInputSideEffect?>(null) }
        // The collection starts when Content enters the composition and is cancelled when it
        // leaves.
        LaunchedEffect(Unit) {
            viewModel.effects.collect { effect.value = it }
        }
        // Keyed on viewModel, so recompositions reuse one CodeInputActions object.
        val actions = remember(viewModel) {
            CodeInputActions(viewModel::onBackPressed, viewModel::onCodeChanged, viewModel::onSubmit, viewModel::onResendClick)
        }
        CodeInputScreen(state, actions)
        // Resetting the holder to null removes the dialog on the next recomposition.
        effect.value?.let { HandleSideEffect(it) { effect.value = null } }
    }

    @Composable
    fun HandleSideEffect(effect: CodeInputSideEffect, onDismiss: () -> Unit) {
        // In both confirm handlers, onDismiss runs before the ViewModel call, so the dialog is
        // closed before the action starts.
        when (effect) {
            is CodeInputSideEffect.ShowMessage -> AppAlertDialog(
                title = stringResource(R.string.error_dialog_title),
                message = effect.text.resolve(LocalContext.current),
                confirmText = stringResource(R.string.auth_ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss,
            )

            // Leaving the sign-up: the number is shown so the user sees what would be changed.
            is CodeInputSideEffect.ShowExitDialog -> AppAlertDialog(
                title = stringResource(R.string.code_input_exit_title),
                message = stringResource(R.string.code_input_exit_text, effect.phone),
                confirmText = stringResource(R.string.code_input_exit_confirm),
                dismissText = stringResource(R.string.main_cancel),
                onConfirm = {
                    onDismiss()
                    viewModel.changeNumber()
                },
                onDismiss = onDismiss,
            )

            // This dialog has no message text and only confirms or cancels the resend.
            CodeInputSideEffect.ShowResendConfirm -> AppAlertDialog(
                title = stringResource(R.string.code_input_resend_title),
                confirmText = stringResource(R.string.code_input_resend_confirm),
                dismissText = stringResource(R.string.main_cancel),
                onConfirm = {
                    onDismiss()
                    viewModel.onResendConfirmed()
                },
                onDismiss = onDismiss,
            )
        }
    }

    companion object {
        private const val ARG_BUNDLE = "arg_bundle"

        /**
         * The bundle getter reads this entry back with getParcelable under the same key.
         */
        fun newInstance(bundle: CodeInputBundle): CodeInputFragment = CodeInputFragment().apply {
            arguments = bundleOf(ARG_BUNDLE to bundle)
        }
    }
}
