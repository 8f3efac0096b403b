/*
 * Hosts the sign-in launch screen as a Compose fragment that reads its state from a view model and
 * sends every user action back to it. One-shot effects from the view model are collected only
 * while the fragment is at least started. Each effect is kept in local Compose state and shown
 * until its dialog, sheet or share call clears it. The diagnostics report dialogs are instead
 * driven by flags in the screen state.
 */
package ru.taldebex.ui.authlaunch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.collections.immutable.toImmutableList
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog
import ru.taldebex.core.designsystem.components.sheet.AppActionSheet
import ru.taldebex.core.designsystem.components.sheet.AppSheetAction
import ru.taldebex.entity.api.ServerEnv
import ru.taldebex.ui.global.DiagnosticsReportDialogs
import ru.taldebex.ui.global.shareDiagnostics

@AndroidEntryPoint
class AuthLaunchFragment : Hilt_AuthLaunchFragment() {

    override val screenName = "auth_launch"
    override val drawsUnderStatusBar = true
    /**
     * Scoped to this fragment, so the same view model instance survives recomposition and
     * configuration changes while the fragment lives.
     */
    val viewModel: AuthLaunchViewModel by viewModels()

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onDestroyView() {
        // Hides the keyboard before the base teardown so it does not stay open over the next
        // screen.
        hideKeyboard()
        super.onDestroyView()
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Holds only one effect at a time, so a newly collected effect replaces one that is still
        // showing.
        var sideEffect by remember { mutableStateOf<AuthLaunchSideEffect?>(null) }
        val keyboardController = LocalSoftwareKeyboardController.current
        val lifecycleOwner = LocalLifecycleOwner.current

        // Side effects from the view model are kept until the shown dialog is dismissed
        LaunchedEffect(lifecycleOwner) {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted on
            // return, so no effect is assigned while the screen is not visible.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    keyboardController?.hide()
                    sideEffect = effect
                }
            }
        }

        // Keyed on the view model, so the same actions object is reused across recompositions and
        // passed unchanged to the screen.
        val actions = remember(viewModel) {
            AuthLaunchActions(
                onSelectKind = viewModel::onKindSelected,
                onLogin = viewModel::onLoginInput,
                onPassword = viewModel::onPassInput,
                onSigninClick = viewModel::onLoginClick,
                onForgot = viewModel::onForgotClick,
                onSignup = viewModel::onRegistrationClick,
                onVersion = viewModel::onVersionClick,
                onVersionLongClick = viewModel::onVersionLongClick
            )
        }
        AuthLaunchScreen(state = state, actions = actions)

        // Calling the dismiss callback sets the effect back to null, which removes the dialog on
        // the next recomposition.
        sideEffect?.let { se ->
            ShowSideEffect(se) { sideEffect = null }
        }

        // Visibility comes from state flags rather than effects, so the view model alone decides
        // when these dialogs close.
        DiagnosticsReportDialogs(
            consentVisible = state.reportConsentVisible,
            errorVisible = state.reportErrorVisible,
            onConsentConfirmed = viewModel::onReportConsentConfirmed,
            onDismiss = viewModel::onReportDismissed
        )
    }

    @Composable
    fun ShowSideEffect(effect: AuthLaunchSideEffect, onDismiss: () -> Unit) {
        val context = LocalContext.current
        // For ShareReport, the LaunchedEffect is keyed on the effect, so the share call runs once
        // per effect and then clears it.
        when (effect) {
            is AuthLaunchSideEffect.ShowMessage -> {
                // Confirming and dismissing both run the same callback, so either one clears the
                // effect.
                AppAlertDialog(
                    title = stringResource(
                        if (effect.isError) R.string.error_dialog_title
                        else R.string.auth_attention
                    ),
                    confirmText = stringResource(R.string.auth_ok),
                    onConfirm = onDismiss,
                    onDismiss = onDismiss,
                    message = effect.text.resolve(context)
                )
            }

            is AuthLaunchSideEffect.ShowChangeApiDialog -> {
                val title = stringResource(R.string.auth_server_title)
                // Builds one sheet action per server environment and marks the currently selected
                // one with a check; tapping an action passes that environment to the view model.
                val actions = ServerEnv.entries.map { env ->
                    AppSheetAction(
                        text = if (env == effect.selected) "${env.name} ✓" else env.name,
                        onClick = { viewModel.onEnvSelected(env) }
                    )
                }
                AppActionSheet(
                    actions = actions.toImmutableList(),
                    onDismiss = onDismiss,
                    title = title
                )
            }

            is AuthLaunchSideEffect.ShareReport -> LaunchedEffect(effect) { shareDiagnostics(this@AuthLaunchFragment, effect.file); onDismiss() }
        }
    }
}
