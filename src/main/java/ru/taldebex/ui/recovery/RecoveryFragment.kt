package ru.taldebex.ui.recovery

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
 * First screen of the recovery flow: the login (phone or e-mail) the code is sent to.
 */
@AndroidEntryPoint
class RecoveryFragment : Hilt_RecoveryFragment() {

    override val screenName = "recovery"

    val viewModel: RecoveryViewModel by viewModels()

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val effect = remember { mutableStateOf<RecoverySideEffect?>(null) }
        LaunchedEffect(Unit) {
            viewModel.effects.collect { effect.value = it }
        }
        val actions = remember(viewModel) {
            RecoveryActions(viewModel::onBackPressed, viewModel::onTextChanged, viewModel::onNextClick)
        }
        RecoveryScreen(state, actions)
        val onDismiss = { effect.value = null }
        when (val current = effect.value) {
            is RecoverySideEffect.ShowMessage -> AppAlertDialog(
                title = stringResource(R.string.error_dialog_title),
                message = current.text.resolve(LocalContext.current),
                confirmText = stringResource(R.string.auth_ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss,
            )

            // The code sent to the e-mail is entered on the code screen once the user confirms.
            is RecoverySideEffect.ShowEmailSent -> AppAlertDialog(
                title = stringResource(R.string.auth_recover_email_sent_title),
                message = stringResource(R.string.auth_recover_email_sent_text, current.login),
                confirmText = stringResource(R.string.auth_ok),
                onConfirm = {
                    onDismiss()
                    viewModel.onEmailSentConfirmed(current.login)
                },
                onDismiss = onDismiss,
            )

            null -> Unit
        }
    }
}
