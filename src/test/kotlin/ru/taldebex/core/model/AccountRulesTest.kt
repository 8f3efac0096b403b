/*
 * Checks the pure rules behind the balances and the account order: the balance status and amounts
 * come from the balance and penalties, and a saved order is reconciled with the current account
 * ids.
 */
package ru.taldebex.core.model

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.taldebex.core.model.accounts.AccountOrder
import ru.taldebex.core.model.pay.AccountBalance
import ru.taldebex.core.model.pay.BalanceStatus

/** The rules that the main screen's balances and the account order rest on. */
class AccountRulesTest {

    @Test
    fun balanceStatusFollowsTheSignOfTheBalanceAndThePenalties() {
        val debt = AccountBalance.of(100.0, 5.5)
        assertEquals(BalanceStatus.Debt, debt.status)
        // 100.0 + 5.5 gives 105.50, kept at two decimals.
        assertEquals(BigDecimal("105.50"), debt.amount)
        assertEquals(BalanceStatus.Due, AccountBalance.of(10.0, null).status)
        val penaltiesOnly = AccountBalance.of(-20.0, 3.0)
        assertEquals(BalanceStatus.PenaltiesOnly, penaltiesOnly.status)
        // A balance of -20.0 reports 20.00 as overpaid while the penalties remain.
        assertEquals(BigDecimal("20.00"), penaltiesOnly.overpaid)
        assertEquals(BalanceStatus.Overpaid, AccountBalance.of(-1.0, -2.0).status)
        assertEquals(BalanceStatus.Paid, AccountBalance.of(0.0, 0.0).status)
        assertEquals(BalanceStatus.Unknown, AccountBalance.of(null, 1.0).status)
    }

    @Test
    fun savedOrderDropsUnknownIdsAndRepeatsAndAppendsNewOnes() {
        // Saved [3, 1, 9, 3] against [1, 2, 3]: 9 is unknown and the second 3 repeats, so both go;
        // 2 is new and comes last, giving [3, 1, 2].
        assertEquals(listOf(3L, 1L, 2L), AccountOrder.INSTANCE.reconcile(listOf(3L, 1L, 9L, 3L), listOf(1L, 2L, 3L)))
        assertEquals(listOf(1L, 2L), AccountOrder.INSTANCE.reconcile(emptyList(), listOf(1L, 2L)))
    }
}
