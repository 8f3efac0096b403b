/*
 * Turns the profile, account summary, account list, per-account balance states and a prepared
 * receipts model into the main screen's MainUiState. state copies the current state and fills each
 * field through the other functions here; receipts builds the receipts model separately, and its
 * result is passed back into state. The sameSelection flag is used twice. It lets the selected
 * page keep its content while loading, and it keeps the open receipts sheet only while the
 * selection is unchanged. pages, readings and receipts each pick a content, loading, failed or
 * empty form from which summary fields are present.
 */
package ru.taldebex.ui.main

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import ru.taldebex.R
import ru.taldebex.core.analytics.ReceiptType
import ru.taldebex.core.model.accounts.Account
import ru.taldebex.core.model.accounts.AccountSummary
import ru.taldebex.core.model.accounts.ReadingsLoad
import ru.taldebex.core.model.pay.AccountBalance
import ru.taldebex.core.model.pay.AccountBalanceState
import ru.taldebex.core.model.pay.BalanceStatus
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.core.model.receipts.Ticket
import ru.taldebex.core.text.TextResource

/**
 * ServiceReadingMapper is used only by readings, to turn loaded counters into rows.
 */
class MainUiMapper(private val serviceReadingMapper: ServiceReadingMapper) {

    /**
     * The whole screen state from the latest value of every source. A change of the selected
     * account closes the receipts sheets; the selected page keeps its content (no skeleton) while
     * the selection stays the same.
     */
    fun state(
        current: MainUiState,
        profile: UserProfile?,
        refreshFailed: Boolean,
        summary: AccountSummary?,
        accounts: List<Account>,
        balanceStates: Map<Long, AccountBalanceState?>,
        receipts: ReceiptsUi?,
        sameSelection: Boolean,
    ): MainUiState = current.copy(
        userName = userName(profile),
        profileLoading = profile == null && !refreshFailed,
        profileFailed = refreshFailed,
        refreshFailed = profile != null && summary?.loadFailed == true,
        pages = pages(accounts, summary, balanceStates, sameSelection),
        selectedIndex = selectedIndex(accounts, summary),
        accountsListOpen = current.accountsListOpen && accounts.size > 2,
        notifications = notifications(summary),
        readings = readings(summary, accounts.any { balanceStates[it.oid] == null }),
        receipts = receipts,
        receiptsSheet = if (sameSelection && receipts != null) current.receiptsSheet else ReceiptsSheet.Closed,
        receiptsLoading = receiptsLoading(summary),
    )

    /**
     * Only a trimmed, non-empty first name is shown. A null profile, or a first name that is null,
     * empty or only spaces, falls back to the generic profile title.
     */
    fun userName(profile: UserProfile?): TextResource {
        val first = profile?.firstName?.trim()?.takeIf { it.isNotEmpty() }
        if (first != null) return TextResource.Raw(first)
        return TextResource.Res(R.string.profile_title)
    }

    fun notifications(summary: AccountSummary?): ImmutableList<NotificationUi> {
        // distinctBy keeps the first notification for each id and drops later duplicates. A null
        // summary or a null list gives an empty list.
        val items = summary?.notificationsList.orEmpty()
            .distinctBy { it.id }
            .map { NotificationUi(it.id, it.message, NotificationLevel.parse(it.level)) }
        return items.toImmutableList()
    }

    fun pages(
        accounts: List<Account>,
        summary: AccountSummary?,
        balanceStates: Map<Long, AccountBalanceState?>,
        showVisibleSkeleton: Boolean
    ): ImmutableList<AccountPage> {
        // The summary's selectedAccount replaces the list entry with the same oid, so the selected
        // page shows the summary's copy of that account.
        val selectedAccount = summary?.selectedAccount
        return accounts.map { sourceAccount ->
            val account = if (selectedAccount != null && sourceAccount.oid == selectedAccount.oid) {
                selectedAccount
            } else {
                sourceAccount
            }
            val balanceState = balanceStates[sourceAccount.oid]
            // Until a balance arrives, the page shows a balance built from the account's own duty.
            val messages = balanceState?.balance ?: AccountBalance.of(account.duty, null)
            // A missing or loading balance counts as loading, except on the selected page when
            // showVisibleSkeleton is true. state passes sameSelection here. Example: for selected
            // oid 5 with a loading balance and an unchanged selection, the flag is false and the
            // earlier content stays visible.
            val isBalanceLoading = (balanceState?.loading ?: true) &&
                    (account.oid != selectedAccount?.oid || !showVisibleSkeleton)
            AccountPage(
                account.oid,
                TextResource.Res(R.string.main_account_title, listOf(account.oid)),
                messages,
                balanceAmountText(messages),
                when {
                    // The subtitle depends on the balance status. Debt shows the included
                    // penalties. PenaltiesOnly shows the overpayment only when it is above zero.
                    // Overpaid says nothing is due. Every other case gets an empty raw text.
                    messages.status == BalanceStatus.Debt ->
                        TextResource.Res(
                            R.string.main_balance_penalties_included,
                            listOf(MainMoneyKt.formatBalance(messages.penalties.toDouble()))
                        )

                    messages.status == BalanceStatus.PenaltiesOnly && messages.overpaid.signum() > 0 ->
                        TextResource.Res(
                            R.string.main_balance_overpaid_line,
                            listOf(MainMoneyKt.formatBalance(messages.overpaid.toDouble()))
                        )

                    messages.status == BalanceStatus.Overpaid ->
                        TextResource.Res(R.string.main_balance_nothing_to_pay)

                    else -> TextResource.Raw("")
                },
                account.address.takeUnless { it.isBlank() },
                isBalanceLoading
            )
        }.toImmutableList()
    }

    fun readings(summary: AccountSummary?, isAnyAccountsUnresolved: Boolean): ReadingsUi {
        val counters = summary?.counterList
        val loadState = summary?.readings ?: ReadingsLoad.Loading.INSTANCE
        // The order of cases matters. Loaded counters win over the load state, so a failed refresh
        // after earlier counters still shows them, flagged as failed. Without counters, Failed
        // comes before Loaded, which shows Empty. A null summary counts as Loading, which shows
        // Delayed while any account lacks a balance state and Skeleton otherwise.
        return when {
            counters != null && counters.services.isEmpty() -> ReadingsUi.Empty
            counters != null -> ReadingsUi.Content(
                serviceReadingMapper.map(counters).toImmutableList(),
                loadState == ReadingsLoad.Failed.INSTANCE
            )

            loadState == ReadingsLoad.Failed.INSTANCE -> ReadingsUi.Failed
            loadState == ReadingsLoad.Loaded.INSTANCE -> ReadingsUi.Empty
            isAnyAccountsUnresolved -> ReadingsUi.Delayed
            else -> ReadingsUi.Skeleton
        }
    }

    fun selectedIndex(accounts: List<Account>, summary: AccountSummary?): Int {
        // Falls back to 0 when there is no summary, no selected account, or the selected oid is
        // not in the list.
        val id = summary?.selectedAccount?.oid ?: return 0
        return accounts.indexOfFirst { it.oid == id }.takeIf { it >= 0 } ?: 0
    }

    /**
     * Stays true until a summary exists and both its debt and its tickets have settled.
     */
    fun receiptsLoading(summary: AccountSummary?): Boolean =
        summary == null || !summary.debtSettled || !summary.ticketsSettled

    fun receipts(summary: AccountSummary?): ReceiptsUi? {
        val ticketList = summary?.tickets.orEmpty()
        // These ids are used to find debt receipts that are absent from the loaded ticket list.
        val listedTickets = ticketList.map { it.id }.toSet()
        // Debt receipts that are missing from the loaded ticket list
        val unlisted = summary?.debt?.tickets.orEmpty()
            .filterNot { it in listedTickets }
            .map {
                // Unlisted rows have no amount and no number, and are titled by their receipt id.
                ReceiptRowUi(
                    it,
                    TextResource.Res(R.string.main_receipt_number, listOf(it)),
                    null,
                    ReceiptType.UNLISTED,
                    null
                )
            }
        // The first ticket is the latest receipt, numbered 0. The function returns null only when
        // there is neither a ticket nor an unlisted debt receipt.
        val latestReceipt = ticketList.firstOrNull()?.toReceiptRow(ReceiptType.LATEST, 0)
        if (latestReceipt == null && unlisted.isEmpty()) return null

        // compareValues orders null before any year, so the descending sort puts tickets without a
        // period last.
        val yearOrder = Comparator<Int?> { first, second -> compareValues(first, second) }
        // Each remaining ticket is numbered by its list position (index + 1). Example: tickets A
        // 2024, B 2023, C with no period and D 2024 give latest A #0, then the groups 2024 [D #3],
        // 2023 [B #1] and null [C #2].
        val previousByYear = ticketList.drop(1).withIndex()
            .groupBy({ it.value.period?.year }) { indexedTicket ->
                indexedTicket.value.toReceiptRow(
                    type = ReceiptType.PAST,
                    number = indexedTicket.index + 1
                )
            }
            .map { (year, receipts) -> ReceiptYearUi(year, receipts.toImmutableList()) }
            .sortedWith(compareByDescending(yearOrder) { it.year })

        return ReceiptsUi(
            ticketList.size,
            latestReceipt,
            unlisted.toImmutableList(),
            previousByYear.toImmutableList()
        )
    }

    private fun Ticket.toReceiptRow(type: ReceiptType, number: Int): ReceiptRowUi {
        val billingPeriod = period
        val title: TextResource = if (billingPeriod != null) {
            // LLLL gives the standalone month name in the Russian locale. Its first letter is then
            // upper-cased, so the title reads as month and year.
            val locale = Locale.forLanguageTag("ru")
            val calendar = Calendar.getInstance()
            // Calendar months are zero-based, hence month - 1. The day is fixed to 1 because only
            // the month and year are formatted.
            calendar.set(billingPeriod.year, billingPeriod.month - 1, 1)
            TextResource.Raw(
                SimpleDateFormat("LLLL yyyy", locale).format(calendar.time)
                    .replaceFirstChar { it.titlecase(locale) }
            )
        } else {
            // Without a billing period, the row is titled by its receipt number instead.
            TextResource.Res(R.string.main_receipt_number, listOf(id))
        }
        return ReceiptRowUi(
            id,
            title,
            amount?.let { MainMoneyKt.formatReceiptAmount(it.toDouble()) },
            type,
            number
        )
    }
}
