/*
 * Runs the receipt settings screen. A ReceiptSettingsBundle from the arguments goes into the
 * assisted view model, and Content renders ReceiptSettingsScreen from its state with five
 * callbacks. ReceiptSideEffectCollector gets the fragment and an error slot. An error placed in
 * that slot shows as a dialog until OK or dismissal, and the view model is also told about each
 * onResume.
 */
package ru.taldebex.ui.receipt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog
import ru.taldebex.core.text.TextResource
import ru.taldebex.extension.BundleExtractorDelegate
import ru.taldebex.extension.assistedViewModel
import ru.taldebex.supportchat.SupportChat
import javax.inject.Inject

/**
 * Receipt delivery settings (paper or e-mail) of one account.
 */
@AndroidEntryPoint
class ReceiptSettingsFragment : Hilt_ReceiptSettingsFragment() {

    override val screenName = "receipt_settings"

    /**
     * Used only by openVerificationChat; it is lateinit and set by Hilt injection.
     */
    @Inject
    lateinit var supportChat: SupportChat

    /**
     * The cast throws if the argument is missing, so the fragment must come from newInstance.
     */
    private val bundle: ReceiptSettingsBundle by BundleExtractorDelegate { fragment: Fragment ->
        fragment.requireArguments().getParcelable<ReceiptSettingsBundle>(ARG_BUNDLE) as ReceiptSettingsBundle
    }

    /**
     * The bundle is passed to the assisted factory's create.
     */
    private val viewModel: ReceiptSettingsViewModel by assistedViewModel<ReceiptSettingsViewModel.Factory, ReceiptSettingsViewModel> {
        create(bundle)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one and each return to this screen, after
        // super.onResume.
        viewModel.onResume()
    }

    override fun onBackPressed() = viewModel.onBackPressed()

    @Composable
    override fun Content() {
        // This is collectAsState, not the lifecycle variant, so the state is collected whenever
        // Content is composed.
        val state by viewModel.state.collectAsState()
        // Holds only the message text of the current error. Null hides the dialog, and a new error
        // replaces the old one.
        val errorState = remember { mutableStateOf<TextResource?>(null) }
        // The Unit key starts collection once, for as long as Content stays composed.
        LaunchedEffect(Unit) {
            viewModel.effects.collect(ReceiptSideEffectCollector(this@ReceiptSettingsFragment, errorState))
        }
        val actions = remember(viewModel) {
            ReceiptSettingsActions(
                viewModel::onClose,
                viewModel::onTargetSelect,
                viewModel::onEmailInput,
                viewModel::onPrimaryClick,
                viewModel::onRetry,
            )
        }

        ReceiptSettingsScreen(uiState = state, actions = actions)

        // Both buttons just clear the slot; the view model is not told the error was seen.
        errorState.value?.let { text ->
            AppAlertDialog(
                title = stringResource(R.string.error_dialog_title),
                message = text.resolve(LocalContext.current),
                confirmText = stringResource(R.string.meters_ok),
                onConfirm = { errorState.value = null },
                onDismiss = { errorState.value = null },
            )
        }
    }

    /**
     * A not yet verified owner confirms the right to change the delivery in the support chat.
     */
    fun openVerificationChat() {
        // requireContext throws if the fragment is not attached.
        supportChat.open(requireContext())
    }

    companion object {
        private const val ARG_BUNDLE = "arg_bundle"

        /**
         * Stores data under ARG_BUNDLE, where the bundle delegate reads it.
         */
        fun newInstance(data: ReceiptSettingsBundle): ReceiptSettingsFragment = ReceiptSettingsFragment().apply {
            arguments = bundleOf(ARG_BUNDLE to data)
        }
    }
}
