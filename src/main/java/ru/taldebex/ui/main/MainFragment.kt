/*
 * Hosts the main account screen as a Compose fragment that draws MainViewModel state and turns the
 * ViewModel's one-shot effects into sheets, dialogs and external intents. Content collects state
 * for MainScreen, and a LaunchedEffect maps each MainSideEffect either to local dialog state or to
 * the Android helpers at the bottom. Dialog state lives in composable locals, while the
 * notification-permission overlay lives in a fragment field. Both feed one overlay flag that is
 * reported through onOverlayChanged. The review prompt reads the same flags, so it is not started
 * while something covers the screen or the fragment is not resumed.
 */
package ru.taldebex.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog
import ru.taldebex.core.designsystem.components.sheet.AppActionSheet
import ru.taldebex.core.designsystem.components.sheet.AppSheetAction
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.review.ReviewFlowRunner
import ru.taldebex.review.ReviewTrigger
import ru.taldebex.supportchat.SupportChat
import ru.taldebex.ui.global.launchExternal
import ru.taldebex.utils.checkSelfPermissionGranted
import ru.taldebex.utils.greatherThanAndroid13
import timber.log.Timber

@AndroidEntryPoint
class MainFragment : AppComposeFragment() {
    private val viewModel: MainViewModel by viewModels()
    override val screenName: String = "account_detail"

    @Inject
    lateinit var supportChat: SupportChat

    @Inject lateinit var reviewFlowRunner: ReviewFlowRunner
    // System permission overlay (not a ViewModel dialog).
    private var overlayShown by mutableStateOf(false)

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. Whether
     * the user grants or denies, the callback only clears the overlay flag and tells the
     * ViewModel, so the screen stops counting the system dialog as covering it.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            overlayShown = false
            viewModel.onOverlayChanged(false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On Android 13 and later without the POST_NOTIFICATIONS grant, the overlay is flagged
        // before the request is launched. The ViewModel and the review check then see the screen
        // as covered while the system dialog is open. This runs on each onViewCreated, so a
        // recreated view asks again if permission is still missing.
        if (greatherThanAndroid13() &&
            !checkSelfPermissionGranted(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS,
            )
        ) {
            overlayShown = true
            viewModel.onOverlayChanged(true)
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsState()
        // Holds at most one dialog; a newer effect replaces whatever is showing. It uses remember
        // rather than rememberSaveable, so it is not kept across configuration changes.
        var accountSheet by remember { mutableStateOf<MainDialog?>(null) }
        var showQuickMenu by remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Any dialog, sheet or the permission overlay counts as an overlay for the ViewModel.
        val overlayVisible = accountSheet != null || showQuickMenu || overlayShown
        // Keyed on the combined flag, so the ViewModel hears only real changes. For example,
        // opening the quick menu with no sheet showing flips false to true once.
        LaunchedEffect(overlayVisible) {
            viewModel.onOverlayChanged(overlayVisible)
        }
        LaunchedEffect(Unit) {
            // The lambda passed to requestReview reads accountSheet and showQuickMenu each time it
            // is called, not when the effect arrives, so the review runner always sees current
            // dialog state.
            viewModel.effects.collect { effect ->
                when (effect) {
                    is MainSideEffect.RequestReview ->
                        requestReview(effect.trigger) { accountSheet != null || showQuickMenu }
                    is MainSideEffect.ShowAccountActions -> accountSheet = MainDialog.AccountActions(effect)
                    // Success and failure share one dialog type, told apart by the boolean.
                    MainSideEffect.ShowSbpSuccess -> accountSheet = MainDialog.Sbp(true)
                    is MainSideEffect.ShowRemoveConfirm -> accountSheet = MainDialog.RemoveConfirm(effect)
                    MainSideEffect.ShowSbpFailed -> accountSheet = MainDialog.Sbp(false)
                    is MainSideEffect.OpenUrl -> openUrl(effect.url)
                    is MainSideEffect.OpenMap -> openMap(effect.address)
                    MainSideEffect.OpenSupportChat -> supportChat.open(context)
                    is MainSideEffect.ShowFile -> showFile(effect.file)
                    is MainSideEffect.ShowMessage -> showErrorMessage(effect.text.resolve(context))
                }
            }
        }
        // Remembered per viewModel, so MainActions keeps one instance across recompositions. The
        // quick-menu lambda writes the showQuickMenu state captured here.
        val handlers = remember(viewModel) {
            MainActions(
                viewModel::onProfile,
                { showQuickMenu = true },
                null,
                null,
                viewModel::onPageSelected,
                viewModel::onAccountsListClick,
                viewModel::onAddressClick,
                viewModel::onPay,
                viewModel::onAccountSettings,
                viewModel::onNotificationRemove,
                viewModel::onTransferReadings,
                viewModel::onRetryReadings,
                viewModel::onRetryProfile,
                viewModel::onReceiptsClick,
                viewModel::onRefresh,
            )
        }
        MainScreen(state = state, handlers = handlers)
        // The sheet's onDismiss is the only path here that sets showQuickMenu back to false.
        if (showQuickMenu) {
            QuickMenuSheet(
                unreadCount = state.unreadCount,
                onDismiss = { showQuickMenu = false },
                onAddAccount = viewModel::onAddAccount,
                onSortAccounts = viewModel::onSortAccounts,
                onSearchAccount = viewModel::onSearchAccount,
                onOffices = viewModel::onOffices,
                onChat = viewModel::onChat,
            )
        }
        showSheets(state)
        accountSheet?.let { sheet ->
            showDialog(sheet, onDismiss = { accountSheet = null })
        }
    }

    // --- Dialogs / sheets -------------------------------------------------

    @Composable
    private fun showSheets(state: MainUiState) {
        // Unlike the local dialogs, the accounts list is opened and dismissed through ViewModel
        // state.
        if (state.accountsListOpen) {
            AccountsListSheet(
                items = state.pages,
                selectedIndex = state.selectedIndex,
                onSelect = viewModel::onAccountsListSelect,
                onDismiss = viewModel::onAccountsListDismiss,
            )
        }
        // Receipts sheets need both receipts state and a page at selectedIndex. getOrNull makes an
        // out-of-range index return without drawing; for example, index 3 with 2 pages shows
        // nothing.
        val receipts = state.receipts ?: return
        val accountOid = state.pages.getOrNull(state.selectedIndex)?.oid ?: return
        ReceiptsSheets(
            uiState = receipts,
            activeSheet = state.receiptsSheet,
            accountId = state.ticketLoadingId,
            loginId = accountOid,
            onOpenPast = viewModel::onPastReceiptsClick,
            onBack = viewModel::onReceiptsBack,
            onDismiss = viewModel::onReceiptsDismiss,
            onSelect = viewModel::onReceiptClick,
        )
    }

    @Composable
    private fun showDialog(dialog: MainDialog, onDismiss: () -> Unit) {
        val context = LocalContext.current
        when (dialog) {
            is MainDialog.AccountActions -> {
                // Nulls from either part are dropped before joining with a newline. For example,
                // title "Flat 12" with a null address gives just "Flat 12".
                val label = listOfNotNull(dialog.effect.title.resolve(context), dialog.effect.address)
                    .joinToString("\n")
                // Removal only calls onRemoveRequested. A ShowRemoveConfirm effect, when one
                // arrives, replaces this sheet because both share accountSheet.
                AppActionSheet(
                    actions = persistentListOf(
                        AppSheetAction(stringResource(R.string.main_settings_receipt_delivery), onClick = viewModel::onReceiptDelivery),
                        AppSheetAction(stringResource(R.string.main_settings_remove), destructive = true, onClick = viewModel::onRemoveRequested),
                    ),
                    onDismiss = onDismiss,
                    title = label,
                )
            }
            is MainDialog.RemoveConfirm -> AppAlertDialog(
                title = dialog.effect.title.resolve(context),
                confirmText = stringResource(R.string.main_settings_remove),
                onConfirm = {
                    viewModel.onRemoveConfirmed()
                    onDismiss()
                },
                onDismiss = onDismiss,
                message = dialog.effect.message.resolve(context),
                dismissText = stringResource(R.string.main_cancel),
                destructive = true,
            )
            is MainDialog.Sbp -> AppAlertDialog(
                title = stringResource(if (dialog.success) R.string.payment_success_title else R.string.payment_fail_title),
                confirmText = stringResource(R.string.ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss,
                message = stringResource(if (dialog.success) R.string.payment_success_message else R.string.payment_fail_message),
            )
        }
    }

    // --- Android-only side-effect bodies ----------------------------------

    internal fun requestReview(trigger: ReviewTrigger, isDialogShown: () -> Boolean) {
        // The checks are passed as lambdas rather than values, so reviewFlowRunner can re-evaluate
        // them while it runs. Here they gate the start once; a blocked request is logged with both
        // values and dropped.
        val isOverlayVisible = { isDialogShown() || overlayShown }
        val isScreenResumed = { isResumed }
        if (!isOverlayVisible() && isScreenResumed()) {
            // The activity is taken before launching so the coroutine does not call
            // requireActivity later. lifecycleScope cancels the run with the fragment's lifecycle.
            val activity = requireActivity()
            lifecycleScope.launch {
                reviewFlowRunner.run(activity, trigger, isOverlayVisible, isScreenResumed)
            }
            return
        }
        Timber.domain(LogDomain.APP)
            .d("Review prompt: skip, overlay=%s resumed=%s", isOverlayVisible(), isScreenResumed())
    }

    internal fun showFile(file: File) {
        // The authority is the package name plus ".fileprovider" and must match the app's declared
        // provider. FileProvider throws if the file lies outside its configured paths.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Grants the viewer read access to this content URI only, so it needs no storage
            // permission.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        val launched = launchExternal("pdf") {
            startActivity(intent)
        }
        // Only the PDF path tells the user when no app could be launched; the map and URL helpers
        // ignore the result.
        if (!launched)
            showErrorMessage(getString(R.string.main_no_pdf_viewer))
    }

    internal fun openMap(query: String) {
        // The query is URL-encoded so addresses with spaces or commas survive; for example, "Main
        // St 5" becomes "Main%20St%205".
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(query)}"))
        launchExternal("map") {
            startActivity(intent)
        }
    }

    internal fun openUrl(url: String) {
        launchExternal("url") {
            // The url is parsed as given, with no encoding or scheme check; launch failures go to
            // launchExternal.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
