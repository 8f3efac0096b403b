package ru.taldebex.core.model.pay

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.absoluteValue

/** Снимок баланса на конкретный момент. */
data class AccountBalance(
    val status: BalanceStatus,
    /** К оплате: долг + (опц.) пени; null для [BalanceStatus.Unknown]; 0 для [BalanceStatus.Paid]. */
    val amount: BigDecimal?,
    val penalties: BigDecimal,
    /** Переплата (≥ 0); 0 если не переплата. */
    val overpaid: BigDecimal,
) {
    companion object {
        /** Статус определяется по знаку основного баланса и наличию пени. */
        fun of(mainAccountBalance: Double?, penOnlyPayment: Double?): AccountBalance {
            // Missing or negative penalties become 0.00.
            val pen = toMoney(penOnlyPayment ?: 0.0).max(toMoney(0.0)) // пени >= 0
            if (mainAccountBalance == null) return AccountBalance(BalanceStatus.Unknown, null, pen, toMoney(0.0))
            val b = toMoney(mainAccountBalance)
            val zero = toMoney(0.0)
            return when {
                // Debt adds penalties to the balance, e.g. 100.00 + 5.50 = 105.50.
                b.signum() > 0 && pen.signum() > 0 -> AccountBalance(BalanceStatus.Debt, b + pen, pen, zero)
                b.signum() > 0 -> AccountBalance(BalanceStatus.Due, b, pen, zero)
                // Zero or negative balance with penalties means only penalties are due, and -b
                // keeps the overpayment, e.g. -20 gives 20.00.
                pen.signum() > 0 -> AccountBalance(BalanceStatus.PenaltiesOnly, pen, pen, -b)
                b.signum() < 0 -> AccountBalance(BalanceStatus.Overpaid, -b, pen, -b)
                else -> AccountBalance(BalanceStatus.Paid, zero, pen, zero)
            }
        }

        /** Двойные с сервера -> [BigDecimal] с фиксированной шкалой 2 (для расчётов). */
        private fun toMoney(value: Double): BigDecimal =
            if (value.isFinite() && value.absoluteValue <= Double.MAX_VALUE)
                /**
                 * valueOf uses the shortest decimal form, so 0.1 stays 0.10; non-finite input
                 * gives 0.00.
                 */
                BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)
            else BigDecimal.ZERO.setScale(2)
    }
}
