/*
 * Hosts the profile screen. ProfileViewModel comes from Hilt without arguments, and Content
 * renders ProfileScreen from its state with twelve callbacks wired to the view model.
 * ProfileSideEffectHandler receives the fragment and a dialog slot for the effect flow. Confirm
 * and error dialogs come from that slot through ProfileDialog, while the diagnostics report
 * dialogs follow state flags instead. openStore takes a list of store links and reports the first
 * one that opens.
 */
package ru.taldebex.ui.profile

import android.content.Intent
import android.net.Uri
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
import javax.inject.Inject
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog
import ru.taldebex.core.network.debug.NetworkInspector
import ru.taldebex.ui.global.DiagnosticsReportDialogs
import ru.taldebex.ui.global.launchExternal

/**
 * Profile: name and e-mail, phone change, logout, account deletion, rating the app, the
 * diagnostics report and, on debug builds, the network inspector.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * lateinit, set by Hilt field injection; reading it before injection throws.
     */
    @Inject
    lateinit var networkInspector: NetworkInspector

    override val screenName = "profile"

    /**
     * There is no assisted factory, so this fragment needs no bundle and has no newInstance.
     */
    private val viewModel: ProfileViewModel by viewModels()

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // One slot for dialog effects. It is plain remember, so a shown dialog does not come back
        // after the view is recreated, unlike the report dialogs below, whose flags live in state.
        val dialog = remember { mutableStateOf<ProfileSideEffect?>(null) }
        // The Unit key starts collection once, and it runs while Content stays composed.
        LaunchedEffect(Unit) {
            viewModel.effects.collect(ProfileSideEffectHandler(this@ProfileFragment, dialog))
        }
        // Keyed on the view model, so the twelve references are built once.
        val actions = remember(viewModel) {
            ProfileActions(
                viewModel::onClose,
                viewModel::onSave,
                viewModel::onFirstNameInput,
                viewModel::onLastNameInput,
                viewModel::onEmailInput,
                viewModel::onPhoneClick,
                viewModel::onLogoutClick,
                viewModel::onDeleteClick,
                viewModel::onSendReport,
                viewModel::onRateApp,
                viewModel::onVersionClick,
                viewModel::onVersionLongClick,
            )
        }
        ProfileScreen(state, actions)
        // Each dialog clears the slot through the onDismiss callback it is given.
        dialog.value?.let { ProfileDialog(it) { dialog.value = null } }
        // Visibility comes from state, and confirm and dismiss go straight to the view model
        // rather than through the slot.
        DiagnosticsReportDialogs(
            consentVisible = state.reportConsentVisible,
            errorVisible = state.reportErrorVisible,
            onConsentConfirmed = viewModel::onReportConsentConfirmed,
            onDismiss = viewModel::onReportDismissed,
        )
    }

    @Composable
    private fun ProfileDialog(effect: ProfileSideEffect, onDismiss: () -> Unit) {
        when (effect) {
            // Logout and delete are destructive. Confirming clears the slot first and then calls
            // the matching confirmed method on the view model; cancel only clears the slot.
            ProfileSideEffect.ShowLogoutConfirm -> AppAlertDialog(
                title = stringResource(R.string.profile_logout_title),
                confirmText = stringResource(R.string.profile_logout),
                dismissText = stringResource(R.string.main_cancel),
                destructive = true,
                onConfirm = {
                    onDismiss()
                    viewModel.onLogoutConfirmed()
                },
                onDismiss = onDismiss,
            )

            ProfileSideEffect.ShowDeleteConfirm -> AppAlertDialog(
                title = stringResource(R.string.profile_delete_title),
                message = stringResource(R.string.profile_delete_text),
                confirmText = stringResource(R.string.profile_delete_confirm),
                dismissText = stringResource(R.string.main_cancel),
                destructive = true,
                onConfirm = {
                    onDismiss()
                    viewModel.onDeleteConfirmed()
                },
                onDismiss = onDismiss,
            )

            is ProfileSideEffect.ShowError -> AppAlertDialog(
                title = stringResource(R.string.error_dialog_title),
                message = effect.text.resolve(LocalContext.current),
                confirmText = stringResource(R.string.auth_ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss,
            )

            // The handler acts on the other effects itself.
            else -> Unit
        }
    }

    /**
     * Opens the first store link some app can handle; the review prompt is told the store was
     * opened.
     */
    fun openStore(uris: List<String>) {
        // Links are tried in list order. An empty list, or one where no link opens, reports
        // nothing.
        for (uri in uris) {
            // A true result from launchExternal ends the loop. With two links and no handler for
            // the first, the second is tried.
            if (launchExternal("store") { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) }) {
                viewModel.onStoreOpened()
                // Returning here means onStoreOpened fires at most once per call.
                return
            }
        }
    }
}
