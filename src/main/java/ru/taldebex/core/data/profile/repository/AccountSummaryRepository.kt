/*
 * Caches one AccountSummary per account oid and publishes the selected account's summary through
 * accountSummary. Collectors started in init react to account selection by starting a load, to
 * debt state changes and to updates of the account list. A load cancels the previous one, shows
 * the cached summary at once, then runs debt, counters, notifications and tickets loads in
 * parallel. Each of those merges its part into the cache under lock. storeSummary publishes only
 * for the currently shown oid, so late results for another account stay in the cache without
 * replacing the screen. refreshAccountInfo either joins a running load for the same account or
 * starts a forced reload.
 */
package ru.taldebex.core.data.profile.repository

import app.either.Result
import app.either.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.taldebex.core.data.counters.repository.CountersRepository
import ru.taldebex.core.data.pay.repository.AccountDebtRepository
import ru.taldebex.core.data.receipts.repository.ReceiptRepository
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.accounts.Account
import ru.taldebex.core.model.accounts.AccountSummary
import ru.taldebex.core.model.accounts.ReadingsLoad
import ru.taldebex.core.model.counters.CounterList
import ru.taldebex.core.model.pay.DebtState

class AccountSummaryRepository(
    private val profileRepository: ProfileRepository,
    private val countersRepository: CountersRepository,
    private val accountDebtRepository: AccountDebtRepository,
    private val receiptRepository: ReceiptRepository,
) {

    /**
     * SupervisorJob keeps one failing collector or load from cancelling the other children of this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val _accountSummary = MutableStateFlow(AccountSummary())

    val accountSummary: StateFlow<AccountSummary> = _accountSummary.asStateFlow()

    /**
     * lock guards every read-modify-write of summaries together with the publish to
     * _accountSummary, so a summary and the shown value change as one step.
     */
    private val lock = Any()
    private val summaries = mutableMapOf<Long, AccountSummary>()

    /**
     * These describe the load in progress: its job, its account and whether it forces the debt
     * refresh. refreshAccountInfo reads them to decide whether to join that load.
     */
    private var currentJob: Job? = null
    private var currentAccountOid: Long? = null
    private var pendingForceReload: Boolean = false

    init {
        scope.launch {
            // A newly selected account is shown and loaded; no selection (no accounts) clears the summary.
            profileRepository.selectedAccount.collect { account ->
                if (account != null) getAccountInfo(account) else synchronized(lock) { _accountSummary.value = AccountSummary() }
            }
        }
        scope.launch {
            // Any change in the shared debts map is merged into the cached summaries it concerns.
            accountDebtRepository.debts.collect { applyDebts(it) }
        }
        scope.launch {
            // A re-emitted account list refreshes the shown account's object so its changed fields
            // appear. Nothing happens if no account is shown or that oid is no longer listed.
            profileRepository.accounts.collect { accounts ->
                val selected = _accountSummary.value.selectedAccount ?: return@collect
                accounts.firstOrNull { it.oid == selected.oid }?.let { showAccount(it) }
            }
        }
    }

    /**
     * Every caller holds lock. The cache is written for any oid, but the flow changes only when
     * that oid is the one on screen.
     */
    private fun storeSummary(at: Long, value: AccountSummary) {
        summaries[at] = value
        if (_accountSummary.value.selectedAccount?.oid == at) {
            _accountSummary.value = value
        }
    }

    /**
     * The state is read from the debts map after refresh rather than from a return value. The
     * result is true only for a Loaded, non-stale state, and it feeds the loadFailed decision.
     */
    private suspend fun refreshDebtState(at: Long, isForce: Boolean): Boolean {
        accountDebtRepository.refresh(ids = listOf(at), force = isForce)
        val debtState = accountDebtRepository.debts.value[at]
        synchronized(lock) {
            summaries[at]?.let { summary ->
                storeSummary(at, applyDebtState(summary, debtState))
            }
        }
        return debtState is DebtState.Loaded && !debtState.stale
    }

    suspend fun getCounters(at: Long): Result<DefaultError, CounterList> =
        countersRepository.getCounters(at)

    /**
     * Failed also sets debtSettled, so waiting for the debt ends even though the debt value stays
     * unchanged. Loading or an unknown state leaves the summary as it is.
     */
    private fun applyDebtState(
        summary: AccountSummary,
        state: DebtState?,
    ): AccountSummary = when (state) {
        is DebtState.Loaded -> summary.copy(
            debt = state.debt,
            debtSettled = true,
        )

        DebtState.Failed -> summary.copy(debtSettled = true)

        DebtState.Loading, null -> summary
    }

    /**
     * Oids with no cached summary are skipped, and a summary the state does not change is not
     * stored again, so the flow gets no repeated value.
     */
    private fun applyDebts(debts: Map<Long, DebtState>) {
        synchronized(lock) {
            for ((oid, state) in debts) {
                val summary = summaries[oid] ?: continue
                val updated = applyDebtState(summary, state)
                if (updated != summary) {
                    storeSummary(oid, updated)
                }
            }
        }
    }

    // Делает счёт выбранным, сохраняя уже собранную по нему сводку.
    private fun showAccount(account: Account) {
        synchronized(lock) {
            // The cached summary keeps its loaded data but takes the new Account object. The debt
            // state already known is applied before the summary is shown.
            val summary = summaries[account.oid]?.copy(selectedAccount = account)
                ?: AccountSummary(selectedAccount = account)
            val updated = applyDebtState(summary, accountDebtRepository.debts.value[account.oid])
            summaries[account.oid] = updated
            _accountSummary.value = updated
        }
    }

    private suspend fun loadAccountInfo(account: Account, forceReload: Boolean) {
        val oid = account.oid
        synchronized(lock) {
            // An entry is created if missing, because updateSummary, used by every part below,
            // ignores oids with no cached summary.
            val summary = summaries[account.oid] ?: AccountSummary(selectedAccount = account)
            storeSummary(account.oid, summary.copy(readings = ReadingsLoad.Loading.INSTANCE))
        }
        // coroutineScope returns only when all four parts are done. Example: debt false, counters
        // true, notifications false, tickets false gives loadFailed false.
        val results = coroutineScope {
            listOf(
                async { refreshDebtState(at = oid, isForce = forceReload) },
                async { loadCounters(oid) },
                async { loadNotifications(oid) },
                async { loadTickets(oid) },
            ).awaitAll()
        }
        // The load counts as failed only when none of its parts succeeded.
        updateSummary(oid) { copy(loadFailed = results.none { it }) }
    }

    // Counters go into the summary and mark the readings loaded; a failure marks them failed.
    private suspend fun loadCounters(oid: Long): Boolean {
        val result = countersRepository.getCounters(oid)
        updateSummary(oid) {
            if (result is Success) {
                copy(counterList = result.value, readings = ReadingsLoad.Loaded.INSTANCE)
            } else {
                copy(readings = ReadingsLoad.Failed.INSTANCE)
            }
        }
        return result is Success
    }

    // A failed notifications load keeps the list the summary already had.
    private suspend fun loadNotifications(oid: Long): Boolean {
        val result = profileRepository.getNotification(oid)
        if (result is Success) updateSummary(oid) { copy(notificationsList = result.value) }
        return result is Success
    }

    // The tickets are settled after the load either way, so waiting for them ends.
    private suspend fun loadTickets(oid: Long): Boolean {
        val result = receiptRepository.getReceipts(oid)
        updateSummary(oid) {
            if (result is Success) copy(tickets = result.value, ticketsSettled = true) else copy(ticketsSettled = true)
        }
        return result is Success
    }

    /**
     * Cancelling the previous job stops another account's load. The returned job lets
     * refreshAccountInfo wait for this one.
     */
    private fun reloadAccount(account: Account, forceReload: Boolean): Job {
        currentJob?.cancel()
        currentJob = null
        currentAccountOid = null
        pendingForceReload = false
        currentAccountOid = account.oid
        pendingForceReload = forceReload
        return scope.launch {
            showAccount(account)
            loadAccountInfo(account, forceReload)
        }.also {
            currentJob = it
        }
    }

    /**
     * Besides resetting its own cache and flow, this also clears both the debt and profile
     * repositories.
     */
    fun clear() {
        synchronized(lock) {
            summaries.clear()
            _accountSummary.value = AccountSummary()
        }
        currentJob?.cancel()
        currentJob = null
        currentAccountOid = null
        pendingForceReload = false
        accountDebtRepository.clear()
        profileRepository.clear()
    }

    /**
     * transform runs under lock on the latest cached value. An oid that was removed, for example
     * by clear, is left absent.
     */
    private fun updateSummary(at: Long, transform: AccountSummary.() -> AccountSummary) {
        synchronized(lock) {
            summaries[at]?.let { summary ->
                storeSummary(at, summary.transform())
            }
        }
    }

    fun getAccountInfo(account: Account) {
        reloadAccount(account = account, forceReload = false)
    }

    // Если загрузка этого счёта уже идёт, дожидаемся её; если она шла без принудительного
    // обновления, отдельно принудительно обновляем задолженность.
    suspend fun refreshAccountInfo(account: Account) {
        val job = currentJob
            ?.takeIf { it.isActive && currentAccountOid == account.oid }
        // With no active load for this account, a forced reload is started and waited for.
        if (job == null) {
            reloadAccount(account = account, forceReload = true).join()
            return
        }
        // The flag is read before join because a reload started meanwhile would overwrite it with
        // its own value.
        val shouldForce = pendingForceReload
        job.join()
        // That load may have read the notifications before the change that asked for this refresh
        // (a notification removed), so they are read again.
        loadNotifications(account.oid)
        // The extra forced debt refresh is skipped if the joined load already forced one, was
        // cancelled or was replaced by another load. Example: after a still-running getAccountInfo
        // load, notifications are re-read and then the debt is force-refreshed.
        if (shouldForce || job.isCancelled || currentJob !== job) return
        refreshDebtState(at = account.oid, isForce = true)
    }
}
