/*
 * Bundles the selected account with its notifications, counters, debt, readings and tickets; every
 * field has a default, so AccountSummary() starts with nulls, false flags and readings at
 * ReadingsLoad.Loading.INSTANCE.
 */
package ru.taldebex.core.model.accounts

import ru.taldebex.core.model.counters.CounterList
import ru.taldebex.core.model.notifications.Notification
import ru.taldebex.core.model.pay.AccountDebt
import ru.taldebex.core.model.receipts.Ticket

data class AccountSummary(
    val selectedAccount: Account? = null,
    val notificationsList: List<Notification>? = null,
    val counterList: CounterList? = null,
    val debt: AccountDebt? = null,
    val readings: ReadingsLoad = ReadingsLoad.Loading.INSTANCE,
    val tickets: List<Ticket>? = null,
    val ticketsSettled: Boolean = false,
    val debtSettled: Boolean = false,
    val loadFailed: Boolean = false
) {
    /**
     * Checks only selectedAccount, so it is true even while the other fields are still null.
     */
    fun hasAccount(): Boolean = selectedAccount != null
}
