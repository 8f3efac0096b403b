/*
 * Hosts the password form. It reads a PasswordBundle from the arguments, creates PasswordViewModel
 * through its assisted factory with that bundle, renders PasswordScreen from the state flow and
 * shows one dialog at a time for the effects the view model emits. Back presses, both inputs and
 * the login button go straight to the view model. The exit dialog's confirm is the path that calls
 * confirmExit.
 */
package ru.taldebex.ui.password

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
 * Sets the password of a new user or the new password after recovery.
 */
@AndroidEntryPoint
class PasswordFragment : Hilt_PasswordFragment() {

    override val screenName = "password"

    /**
     * Read from the arguments again on every access, not cached; the !! throws if the fragment was
     * not made through newInstance.
     */
    private val bundle: PasswordBundle
        get() = requireArguments().getParcelable<PasswordBundle>(ARG_BUNDLE)!!

    /**
     * The bundle is read only when the view model is first created; a kept view model does not
     * read it again.
     */
    val viewModel: PasswordViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<PasswordViewModel.Factory> { it.create(bundle) }
    })

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Holds the latest effect. A new effect replaces one still on screen, and null means no
        // dialog.
        val effect = remember { mutableStateOf<PasswordSideEffect?>(null) }
        // The Unit key starts collection once, and it runs as long as Content stays composed; it
        // is not tied to STARTED.
        LaunchedEffect(Unit) {
            viewModel.effects.collect { effect.value = it }
        }
        // Keyed on the view model, so recomposition passes the same actions instance to
        // PasswordScreen.
        val actions = remember(viewModel) {
            PasswordActions(viewModel::onBackPressed, viewModel::onPassInput, viewModel::onPassRepeatInput, viewModel::onLoginClick)
        }
        PasswordScreen(state, actions)
        // The message dialog uses this for both confirm and dismiss, so either one just clears the
        // slot.
        val onDismiss = { effect.value = null }
        when (val current = effect.value) {
            is PasswordSideEffect.ShowMessage -> AppAlertDialog(
                title = stringResource(R.string.error_dialog_title),
                message = current.text.resolve(LocalContext.current),
                confirmText = stringResource(R.string.auth_ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss,
            )

            // Confirm clears the slot first and then calls confirmExit; cancel only clears it.
            PasswordSideEffect.ShowExitConfirmDialog -> AppAlertDialog(
                title = stringResource(R.string.password_exit_title),
                message = stringResource(R.string.password_exit_text),
                confirmText = stringResource(R.string.password_exit_confirm),
                dismissText = stringResource(R.string.main_cancel),
                onConfirm = {
                    onDismiss()
                    viewModel.confirmExit()
                },
                onDismiss = onDismiss,
            )

            // With no effect, nothing is drawn over the screen.
            null -> Unit
        }
    }

    companion object {
        private const val ARG_BUNDLE = "arg_bundle"

        /**
         * Stores the bundle under ARG_BUNDLE, the key the bundle getter reads.
         */
        fun newInstance(bundle: PasswordBundle): PasswordFragment = PasswordFragment().apply {
            arguments = bundleOf(ARG_BUNDLE to bundle)
        }
    }
}
