/*
 * Drives the main screen: in init it collects the account summary, profile, balance and
 * account-order flows, caches each value in private fields and folds them into MainUiState through
 * publishState and MainUiMapper. User actions change local UI state, send one-off MainSideEffects
 * or navigate through FlowRouter. Account removal, SBP payment checks, readings refresh and
 * receipt downloads run as viewModelScope coroutines. Fields such as pendingRemovalOid,
 * sbpCheckJob, readingsJob and ticketLoadingId keep repeated calls from starting duplicate work. A
 * change to a cached field reaches the screen only when publishState runs next.
 */
package ru.taldebex.ui.main

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.github.terrakok.cicerone.Router

import app.either.Left
import app.either.Success

import ru.taldebex.R
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.core.analytics.PaymentEntry
import ru.taldebex.core.data.auth.repository.AuthRepository
import ru.taldebex.core.data.profile.repository.ProfileRepository
import ru.taldebex.core.domain.device.VibrateUseCase
import ru.taldebex.core.domain.pay.ObserveAccountBalancesUseCase
import ru.taldebex.core.domain.pay.RefreshAccountDebtsUseCase
import ru.taldebex.core.domain.profile.GetProfileUseCase
import ru.taldebex.core.domain.profile.ObserveAccountSummaryUseCase
import ru.taldebex.core.domain.profile.ObserveProfileUseCase
import ru.taldebex.core.domain.profile.RefreshAccountSummaryUseCase
import ru.taldebex.core.domain.profile.RemoveAccountUseCase
import ru.taldebex.core.domain.profile.RemoveNotificationUseCase
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.accounts.Account
import ru.taldebex.core.model.accounts.AccountOrder
import ru.taldebex.core.model.accounts.AccountSummary
import ru.taldebex.core.model.accounts.ReadingsLoad
import ru.taldebex.core.model.pay.AccountBalance
import ru.taldebex.core.model.pay.AccountBalanceState
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.core.text.TextResource
import ru.taldebex.model.repository.accounts.AccountOrderStorage
import ru.taldebex.model.system.flow.FlowRouter
import ru.taldebex.navigation.Screens
import ru.taldebex.review.ReviewPrompt
import ru.taldebex.supportchat.SupportChat
import ru.taldebex.ui.global.ErrorHandler
import ru.taldebex.ui.meters.MetersBundle
import ru.taldebex.ui.payment.PaymentBundle
import ru.taldebex.ui.receipt.ReceiptSettingsBundle

/**
 * FlowRouter handles forward navigation and result listeners, while the chain Router is used only
 * to finish the chain on back press.
 */
class MainViewModel(
    private val router: FlowRouter,
    private val chainNavigator: Router,
    private val observeAccountSummary: ObserveAccountSummaryUseCase,
    private val observeProfile: ObserveProfileUseCase,
    private val getProfile: GetProfileUseCase,
    private val refreshAccountSummary: RefreshAccountSummaryUseCase,
    private val observeAccountBalances: ObserveAccountBalancesUseCase,
    private val refreshAccountDebts: RefreshAccountDebtsUseCase,
    private val removeAccount: RemoveAccountUseCase,
    private val removeNotification: RemoveNotificationUseCase,
    private val receiptDownloader: ReceiptDownloader,
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository,
    private val vibrateUseCase: VibrateUseCase,
    private val sbpPaymentChecker: SbpPaymentChecker,
    private val mainUiMapper: MainUiMapper,
    private val accountOrderStorage: AccountOrderStorage,
    private val analyticsTracker: AnalyticsTracker,
    private val errorHandler: ErrorHandler,
    private val supportChat: SupportChat,
    private val reviewPrompt: ReviewPrompt,
) : BaseViewModel<MainUiState, MainSideEffect>(MainUiState()) {

    /**
     * Latest profile; it stays non-null after the first successful load even if later reloads
     * fail.
     */
    private var profile: UserProfile? = null
    private var accountSummary: AccountSummary? = null
    private var sbpCheckJob: Job? = null

    /**
     * Oid of the account being removed; while it is set the screen is blocking and onPageSelected
     * is ignored.
     */
    private var pendingRemovalOid: Long? = null
    /**
     * Set when a profile reload fails before any profile has loaded, and cleared on the next
     * successful load or on retry.
     */
    private var profileFailed = false
    /**
     * Makes the automatic jump to the add-account screen happen at most once per ViewModel.
     */
    private var addAccountScreenShown = false
    /**
     * Selected oid seen by the previous publishState, so the mapper can tell a selection change
     * from a plain refresh.
     */
    private var lastSelectedOid: Long? = null
    /**
     * True while a dialog or sheet sent as a side effect is shown; loadReceiptsIfNeeded does
     * nothing until onOverlayChanged(false).
     */
    private var overlayOpen = false
    /**
     * Set when loadReceiptsIfNeeded ran while the profile was loading, so publishState can repeat
     * the call once loading ends.
     */
    private var receiptsRefreshPending = false
    private var readingsRequested = false
    private var readingsJob: Job? = null
    private var readingsOid: Long? = null
    /**
     * Balance state keyed by account oid, rebuilt whenever either the profile or the balance list
     * changes.
     */
    private var accountBalanceStates: Map<Long, AccountBalanceState> = emptyMap()
    /**
     * Raw balance list kept in flow order so the oid map can be rebuilt when a newer profile
     * arrives.
     */
    private var lastBalances: List<AccountBalanceState> = emptyList()
    private var accountSortOrder: List<Long> = emptyList()

    /**
     * All flows start in parallel, so any of them may deliver first, and each handler copes with
     * the others' fields still being null or empty.
     */
    init {
        viewModelScope.launch {
            observeAccountSummary().collect { summary ->
                accountSummary = summary
                publishState()
                navigateToAddAccountIfNeeded()
                // Readings, the review check and the SBP check need a selected account, so they
                // are skipped while the summary has none.
                if (summary.hasAccount()) {
                    updateReadings(force = false)
                    loadReceiptsIfNeeded()
                    checkSbpOrder()
                }
            }
        }

        viewModelScope.launch {
            observeProfile().collect { onProfileLoaded(it) }
        }

        viewModelScope.launch {
            observeAccountBalances().collect { balances ->
                lastBalances = balances.toList()
                // Balances are matched to accounts by position, and zip stops at the shorter list:
                // with 3 accounts and 2 balances, only the first two oids get a state.
                accountBalanceStates = profile?.accounts.orEmpty().map { it.oid }.zip(lastBalances).toMap()
                publishState()
            }
        }

        viewModelScope.launch {
            accountOrderStorage.observe().collect { order ->
                accountSortOrder = order
                publishState()
            }
        }

        viewModelScope.launch { reloadProfile() }

        viewModelScope.launch { refreshAccountSummary() }
    }

    /**
     * Shared by the profile flow and reloadProfile, so a removal finishes in whichever path first
     * delivers a profile without the removed account.
     */
    private fun onProfileLoaded(profile: UserProfile) {
        this.profile = profile
        accountBalanceStates = profile.accounts.orEmpty().map { it.oid }.zip(lastBalances).toMap()
        profileFailed = false

        val removalOid = pendingRemovalOid
        if (removalOid != null) {
            // The removed account is still listed, so the screen stays blocked and
            // pendingRemovalOid is kept for the next profile.
            if (profile.accounts?.any { it.oid == removalOid } == true) {
                publishState()
                navigateToAddAccountIfNeeded()
                return
            } else {
                pendingRemovalOid = null
                setState { copy(blocking = false) }
            }
        }

        publishState()
        navigateToAddAccountIfNeeded()
    }

    private suspend fun reloadProfile() {
        // getProfile may return null, which is handled like a failure.
        when (val result = getProfile(false)) {
            is Success -> onProfileLoaded(result.value)
            is Left, null -> {
                // A failed reload ends any pending removal, so the screen is not left blocked.
                if (pendingRemovalOid != null) {
                    pendingRemovalOid = null
                    setState { copy(blocking = false) }
                }
                // The error state is kept for the case where no profile has ever loaded; a failure
                // after a successful load keeps the cached profile on screen.
                if (profile == null) {
                    profileFailed = true
                    publishState()
                }
            }
        }
    }

    /**
     * Marks an overlay as open before sending, so the review check in loadReceiptsIfNeeded waits
     * until the UI reports it closed.
     */
    private fun sendOverlay(effect: MainSideEffect) {
        overlayOpen = true
        sendEffect(effect)
    }

    private fun showError(error: DefaultError) {
        errorHandler.proceed(error) { sendOverlay(MainSideEffect.ShowMessage(TextResource.Raw(it))) }
    }

    /**
     * The coroutine refreshes the summary, then reloads the profile, one after the other; the
     * readings, publish and SBP steps below run at once without waiting for it.
     */
    fun onRefresh() {
        viewModelScope.launch {
            refreshAccountSummary()
            reloadProfile()
        }
        updateReadings(force = true)
        publishState()
        checkSbpOrder()
    }

    fun onRetryProfile() {
        // Cleared first so the error state drops right away; it is set again only if the reload
        // fails while there is still no profile.
        profileFailed = false
        onRefresh()
    }

    fun onRetryReadings() {
        onRefresh()
    }

    fun onOverlayChanged(open: Boolean) {
        val wasOpen = overlayOpen
        overlayOpen = open
        // Runs only on an open-to-closed change; repeated close reports do nothing.
        if (wasOpen && !open) loadReceiptsIfNeeded()
    }

    fun onResume() {
        val checkJob = checkSbpOrder()
        // refresh unread count in floating chat badge
        supportChat.refreshUnreadCount()

        val oids = accountOids()
        if (oids.isNotEmpty()) {
            viewModelScope.launch { refreshAccountDebts(oids, false) }
        }

        // A null job means no SBP check is running, so the review check runs at once; otherwise it
        // waits, because loadReceiptsIfNeeded returns early while sbpCheckJob is active.
        if (checkJob == null) {
            loadReceiptsIfNeeded()
        } else {
            // дожидаемся проверки СБП-платежа
            viewModelScope.launch {
                checkJob.join()
                loadReceiptsIfNeeded()
            }
        }
    }

    fun onPageSelected(position: Int) {
        // Page changes are ignored while a removal blocks the screen.
        if (currentState.blocking) return
        // Positions index the sorted account list, and an out-of-range position is ignored.
        val selected = sortedAccounts.getOrNull(position) ?: return
        // Selecting the account that is already selected does not reach the repository.
        if (getSelectedAccount()?.oid == selected.oid) return
        setState { copy(selectedIndex = position) }
        profileRepository.selectAccount(selected)
    }

    fun onSearchAccount() {
        sendEffect(MainSideEffect.OpenUrl(SEARCH_ACCOUNT_URL))
    }

    fun onAddAccount() {
        router.navigateTo(Screens.getAddAccountScreen())
    }

    fun onAccountSettings() {
        val account = getSelectedAccount() ?: return
        overlayOpen = true
        sendEffect(
            MainSideEffect.ShowAccountActions(
                TextResource.Res(R.string.main_account_settings_title, listOf(account.oid)),
                account.address.takeIf { it.isNotBlank() },
            ),
        )
    }

    fun onRemoveRequested() {
        val account = getSelectedAccount() ?: return
        overlayOpen = true
        sendEffect(
            MainSideEffect.ShowRemoveConfirm(
                TextResource.Res(R.string.main_remove_account_title),
                TextResource.Res(R.string.main_remove_account_message, listOf(account.oid)),
            ),
        )
    }

    /**
     * The pendingRemovalOid check drops a second confirmation while a removal is still running.
     */
    fun onRemoveConfirmed() {
        val account = getSelectedAccount() ?: return
        if (pendingRemovalOid != null) return
        pendingRemovalOid = account.oid
        setState { copy(blocking = true) }
        viewModelScope.launch {
            // A Success or null result reloads the profile, and onProfileLoaded or reloadProfile
            // clears the blocking state once the account is gone or the reload fails.
            when (val result = removeAccount(account.oid.toString())) {
                is Success, null -> reloadProfile()
                is Left -> {
                    pendingRemovalOid = null
                    setState { copy(blocking = false) }
                    showError(result.value)
                }
            }
        }
    }

    fun onAccountsListClick() {
        val state = currentState
        // Reads the state before the update, so the analytics event reports the page count the
        // user saw when opening the list.
        if (!state.accountsListAvailable || state.accountsListOpen) return
        setState { copy(accountsListOpen = true) }
        analyticsTracker.track(AnalyticsEvent.AccountsListOpened(state.pages.size))
    }

    fun onAccountsListDismiss() {
        setState { copy(accountsListOpen = false) }
    }

    fun onAccountsListSelect(position: Int) {
        setState { copy(accountsListOpen = false) }
        onPageSelected(position)
    }

    fun onSortAccounts() {
        router.navigateTo(Screens.getSortAccountsScreen())
    }

    fun onOffices() {
        router.navigateTo(Screens.getTalraNexScreen())
    }

    fun onAddressClick() {
        val address = getSelectedAccount()?.address?.takeIf { it.isNotBlank() } ?: return
        sendEffect(MainSideEffect.OpenMap(address))
    }

    fun onProfile() {
        router.navigateTo(Screens.getProfileScreen())
    }

    // Отладочные действия по долгому нажатию
    fun onLongClickForTest() {
        viewModelScope.launch { authRepository.invalidateTokens() }
    }

    fun onLongClickInvalidateSession() {
        viewModelScope.launch { authRepository.invalidateToken() }
    }

    fun onChat() {
        sendEffect(MainSideEffect.OpenSupportChat)
    }

    fun onPay() {
        val account = getSelectedAccount() ?: return
        // Without a balance state for the account, the balance is built from account.duty, and the
        // amount also falls back to account.duty.
        val balance = accountBalanceStates[account.oid]?.balance
            ?: AccountBalance.of(account.duty, null)
        val amount = accountBalanceStates[account.oid]?.main ?: account.duty
        val entry = PaymentEntry.CARD
        analyticsTracker.track(AnalyticsEvent.PaymentScreenOpened(entry, balance.status))
        router.navigateTo(
            Screens.getPayScreen(
                PaymentBundle(
                    account.oid,
                    account.address,
                    amount,
                    entry,
                    balance.status,
                ),
            ),
        )
    }

    fun onTransferReadings() {
        val account = getSelectedAccount() ?: return
        // The listener is registered before navigating, so a result from the meters screen under
        // this key triggers a full refresh.
        router.setResultListener("counters_result") {
            onRefresh()
        }
        router.navigateTo(
            Screens.getMetersScreen(
                MetersBundle(account.oid),
            ),
        )
    }

    fun onBackPressed() {
        chainNavigator.finishChain()
    }

    fun onReceiptsClick() {
        val receipts = currentState.receipts ?: return
        // The receipt list opens only from the closed state, so repeated taps send one analytics
        // event.
        if (currentState.receiptsSheet != ReceiptsSheet.Closed) return
        setState { copy(receiptsSheet = ReceiptsSheet.Main) }
        analyticsTracker.track(AnalyticsEvent.ReceiptListOpened(receipts.historyCount))
    }

    fun onPastReceiptsClick() {
        val receipts = currentState.receipts ?: return
        if (currentState.receiptsSheet != ReceiptsSheet.Main) return
        // With no past receipts the sheet is closed rather than opening an empty past list.
        if (receipts.pastCount == 0) {
            setState { copy(receiptsSheet = ReceiptsSheet.Closed) }
            return
        }
        setState { copy(receiptsSheet = ReceiptsSheet.Past) }
        analyticsTracker.track(AnalyticsEvent.ReceiptPastOpened(receipts.historyCount))
    }

    fun onReceiptsBack() {
        // Back steps Past to Main, and Main or Closed to Closed.
        val sheet = when (currentState.receiptsSheet) {
            ReceiptsSheet.Past -> ReceiptsSheet.Main
            ReceiptsSheet.Main, ReceiptsSheet.Closed -> ReceiptsSheet.Closed
        }
        setState { copy(receiptsSheet = sheet) }
    }

    fun onReceiptsDismiss() {
        setState { copy(receiptsSheet = ReceiptsSheet.Closed) }
    }

    fun onReceiptClick(receipt: ReceiptRowUi) {
        val account = getSelectedAccount() ?: return
        // ticketLoadingId allows one download at a time; it is cleared after the result has been
        // handled.
        if (currentState.ticketLoadingId != null) return
        setState { copy(ticketLoadingId = receipt.id) }
        viewModelScope.launch {
            when (val result = receiptDownloader.download(account.oid, receipt)) { is Success -> sendEffect(MainSideEffect.ShowFile(result.value)); is Left -> showError(result.value) }
            setState { copy(ticketLoadingId = null) }
        }
    }

    fun onReceiptDelivery() {
        val account = getSelectedAccount() ?: return
        router.navigateTo(Screens.getReceiptSettings(ReceiptSettingsBundle(account.oid)))
    }

    fun onNotificationRemove(id: String) {
        val account = getSelectedAccount() ?: return
        // The summary is refreshed only when the removal returns Success.
        viewModelScope.launch { if (removeNotification(account.oid, id) is Success) refreshAccountSummary() }
    }

    private fun getSelectedAccount(): Account? = accountSummary?.selectedAccount

    private fun publishState() {
        // ошибка показывается, только если профиль так и не был загружен
        val refreshFailed = profile == null && profileFailed
        val userProfile = profile
        val summary = accountSummary
        val sorted = sortedAccounts
        val receipts = mainUiMapper.receipts(summary)
        // читаем до записи lastSelectedOid
        val sameSelection = summary?.selectedAccount?.oid == lastSelectedOid
        lastSelectedOid = summary?.selectedAccount?.oid
        setState {
            mainUiMapper.state(this, userProfile, refreshFailed, summary, sorted, accountBalanceStates, receipts, sameSelection)
        }
        // This is where a review check deferred during profile loading finally runs.
        if (receiptsRefreshPending && !currentState.profileLoading) {
            receiptsRefreshPending = false
            loadReceiptsIfNeeded()
        }
    }

    /**
     * Recomputed on every access from the cached profile accounts and the stored order.
     */
    private val sortedAccounts: List<Account> get() = AccountOrder.INSTANCE.sort(profile?.accounts.orEmpty(), accountSortOrder)

    private fun navigateToAddAccountIfNeeded() {
        if (addAccountScreenShown) return
        val summary = accountSummary ?: return
        val profile = profile ?: return
        // Needs both the summary and the profile; a profile whose accounts list is null does not
        // trigger the jump.
        if (!summary.hasAccount() && profile.accounts?.isEmpty() == true) {
            addAccountScreenShown = true
            router.navigateTo(Screens.getAddAccountScreen())
        }
    }

    private fun isReceiptOverlayOpen() = currentState.receiptsSheet != ReceiptsSheet.Closed ||
        currentState.accountsListOpen

    /**
     * Despite the receipt wording, it decides whether a review prompt may be shown, and it sends
     * RequestReview when reviewPrompt.claim returns a value.
     */
    private fun loadReceiptsIfNeeded() {
        if (overlayOpen) return
        // Waits for a running SBP check, which may show its own success or failure overlay.
        if (sbpCheckJob?.isActive == true) return
        if (currentState.profileLoading) {
            // повторим в publishState, когда профиль загрузится
            receiptsRefreshPending = true
            return
        }
        // Eligibility is computed synchronously, from the state at call time.
        val eligibleForReview = !isReceiptOverlayOpen() &&
            !currentState.sbpPending && !currentState.blocking &&
            !currentState.profileFailed && !currentState.refreshFailed
        viewModelScope.launch {
            reviewPrompt.claim(eligibleForReview)?.let { sendEffect(MainSideEffect.RequestReview(it)) }
        }
    }

    private fun accountOids() = sortedAccounts.map { it.oid }

    private fun checkSbpOrder(): Job? {
        // An active check is returned even when no account is selected, so onResume can still wait
        // for it.
        val activeJob = sbpCheckJob?.takeIf { it.isActive }
        val account = getSelectedAccount() ?: return activeJob
        if (activeJob != null) return activeJob
        val orderId = sbpPaymentChecker.pendingOrderId(account.oid)
        // sbpPending follows whether a pending order exists before the check starts.
        setState { copy(sbpPending = orderId != null) }
        if (orderId == null) {
            return null
        }

        val job = viewModelScope.launch {
            when (sbpPaymentChecker.check(account.oid, orderId)) {
                SbpCheckResult.Succeeded -> {
                    setState { copy(sbpPending = false) }
                    refreshAccountDebts(listOf(account.oid), true); sendOverlay(MainSideEffect.ShowSbpSuccess)
                }
                SbpCheckResult.Failed -> { setState { copy(sbpPending = false) }; sendOverlay(MainSideEffect.ShowSbpFailed) }
                SbpCheckResult.Abandoned -> setState { copy(sbpPending = false) }
                // A Pending result leaves sbpPending true, and a later call starts a new check
                // because this job has finished.
                SbpCheckResult.Pending -> Unit
            }
        }
        sbpCheckJob = job
        return job
    }

    private fun updateReadings(force: Boolean) {
        val account = accountSummary?.selectedAccount
        val selectedOid = account?.oid
        val summary = accountSummary
        // Readings are refreshed only while the summary reports readings loading with no counter
        // list, or while the debt is not settled.
        val target = summary != null &&
            account != null &&
            (
                (
                    summary.readings == ReadingsLoad.Loading.INSTANCE &&
                        summary.counterList == null
                ) ||
                    !summary.debtSettled
                )
        // When no refresh is needed, any running job is cancelled and the tracking fields are
        // reset.
        if (!target) {
            readingsJob?.cancel()
            readingsJob = null
            readingsOid = null
            readingsRequested = false
            return
        }
        // A non-forced call keeps a running job for the same account, while a forced call or a new
        // selection restarts it.
        if (!force && readingsJob?.isActive == true && readingsOid == selectedOid) return

        readingsJob?.cancel()
        readingsJob = null
        readingsRequested = false
        readingsOid = selectedOid
        readingsJob = viewModelScope.launch {
            readingsRequested = true
            refreshAccountSummary()
        }
    }

    companion object {
        private const val SEARCH_ACCOUNT_URL = "https://accounts.example"
        private const val LOAD_DELAYED_MS = 8_000L
    }
}
