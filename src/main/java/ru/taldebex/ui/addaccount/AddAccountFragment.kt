/*
 * A Compose screen for linking a personal account. It renders the view model's state, forwards
 * input and back presses to the view model, and turns each one-shot effect from it into a dialog.
 * The latest effect is kept in a remembered state slot until its dialog is closed. So only one
 * dialog shows at a time, and a newer effect replaces the one on screen.
 */
package ru.taldebex.ui.addaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog

/**
 * Links a personal account number to the user. With no accounts yet, leaving means logging out.
 */
@AndroidEntryPoint
class AddAccountFragment : Hilt_AddAccountFragment() {

    override val screenName = "add_account"

    private val viewModel: AddAccountViewModel by viewModels()

    /**
     * The system back press and the screen's own back action both end in the same view model
     * method.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val effect = remember { mutableStateOf<AddAccountSideEffect?>(null) }
        // Keyed on Unit, so the effect collection starts once when Content enters composition and
        // is not restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effects.collect { effect.value = it }
        }
        // Remembered per view model, so the callbacks handed to the screen keep their identity
        // across recompositions.
        val actions = remember(viewModel) {
            AddAccountActions(viewModel::onBackPressed, viewModel::onAccountInput, viewModel::addAccount)
        }
        AddAccountScreen(state, actions)
        // Clearing the slot to null on dismiss removes the dialog from composition.
        effect.value?.let { HandleSideEffect(it) { effect.value = null } }
    }

    @Composable
    fun HandleSideEffect(effect: AddAccountSideEffect, onDismiss: () -> Unit) {
        when (effect) {
            // Both confirming and dismissing the success dialog call onSuccessConfirmed, so the
            // view model's next step runs however the dialog is closed.
            AddAccountSideEffect.ShowSuccess -> AppAlertDialog(
                title = stringResource(R.string.add_account_success),
                confirmText = stringResource(R.string.auth_ok),
                onConfirm = {
                    onDismiss()
                    viewModel.onSuccessConfirmed()
                },
                onDismiss = {
                    onDismiss()
                    viewModel.onSuccessConfirmed()
                },
            )

            is AddAccountSideEffect.ShowError -> AppAlertDialog(
                title = stringResource(R.string.error_dialog_title),
                message = effect.text.resolve(LocalContext.current),
                confirmText = stringResource(R.string.auth_ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss,
            )

            // Without an account the app has nothing to show: the user adds one or logs out.
            AddAccountSideEffect.ShowNoAccountsDialog -> AppAlertDialog(
                title = stringResource(R.string.add_account_no_accounts_title),
                message = stringResource(R.string.add_account_no_accounts_text),
                confirmText = stringResource(R.string.add_account_logout),
                dismissText = stringResource(R.string.main_cancel),
                destructive = true,
                onConfirm = {
                    onDismiss()
                    viewModel.logout()
                },
                onDismiss = onDismiss,
            )
        }
    }
}
