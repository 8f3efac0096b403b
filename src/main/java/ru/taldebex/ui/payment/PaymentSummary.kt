/*
 * Turns the outstanding debt, the penalties due and two typed amount strings into a summary of
 * totals plus a status message and tone for the debt and for the penalties. The companion factory
 * parses both strings, clamps what is left of each balance at zero, then picks status messages in
 * a fixed order of checks. canPay is then read from the resulting total.
 */
package ru.taldebex.ui.payment

import java.math.BigDecimal
import ru.taldebex.R
import ru.taldebex.core.text.TextResource
import kotlin.collections.listOf

/**
 * Итог расчёта оплаты. Галка «оплатить неустойку» переносит введённую сумму
 * `paidPenalties` в итог; без неё неустойка в итог не входит.
 */
data class PaymentSummary(
    val amount: BigDecimal,
    val penalties: BigDecimal,
    val chargedPenalties: BigDecimal,
    val total: BigDecimal,
    val debtStatus: TextResource,
    val debtStatusTone: PaymentStatusTone,
    val penaltiesStatus: TextResource,
    val penaltiesStatusTone: PaymentStatusTone,
) {
    /**
     * Only a strictly positive total enables payment, so blank input with the checkbox off gives
     * zero and keeps it disabled.
     */
    val canPay: Boolean get() = total > BigDecimal.ZERO

    companion object {
        fun of(
            debt: BigDecimal,
            penaltiesDue: BigDecimal,
            paidText: String,
            paidPenaltiesText: String,
            payPenalties: Boolean,
        ): PaymentSummary {
            // Text that parse rejects with null counts as zero, so a half-typed amount still
            // yields a summary instead of failing.
            val paid = PaymentMoney.parse(paidText) ?: BigDecimal.ZERO
            val paidPenalties = PaymentMoney.parse(paidPenaltiesText) ?: BigDecimal.ZERO
            val charged = if (payPenalties) paidPenalties else BigDecimal.ZERO
            // Overpayment is clamped: debt 500 and paid 700 give remaining 0, which is then
            // reported as paid in full.
            val remaining = (debt - paid).max(BigDecimal.ZERO)
            // Computed even with the checkbox off, but only read when it is on.
            val penaltiesRemaining = (penaltiesDue - paidPenalties).max(BigDecimal.ZERO)

            val debtOk = debt <= BigDecimal.ZERO || remaining.signum() == 0
            // Example: due 100, paid 100, box checked gives true; the same numbers with the box
            // unchecked give false.
            val penaltiesOk = payPenalties && penaltiesDue > BigDecimal.ZERO && penaltiesRemaining.signum() == 0

            return PaymentSummary(
                amount = paid,
                penalties = paidPenalties,
                chargedPenalties = charged,
                total = paid + charged,
                debtStatus = when {
                    // Checked before the remaining balance, so zero or negative debt reads as
                    // absent rather than fully paid.
                    debt <= BigDecimal.ZERO -> TextResource.Res(R.string.payment_debt_absent)
                    remaining.signum() == 0 -> TextResource.Res(R.string.payment_full_with_zero)
                    else -> TextResource.Res(
                        R.string.payment_debt_after,
                        listOf(PaymentMoney.formatCurrency(remaining)),
                    )
                },
                debtStatusTone = if (debtOk) PaymentStatusTone.Ok else PaymentStatusTone.Warning,
                penaltiesStatus = when {
                    // An unchecked box takes priority even when penalties are due, so any entered
                    // penalty amount is ignored for the message.
                    !payPenalties -> TextResource.Res(R.string.payment_penalties_not_paid)
                    penaltiesDue <= BigDecimal.ZERO -> TextResource.Res(R.string.payment_penalties_absent)
                    penaltiesRemaining.signum() == 0 -> TextResource.Res(R.string.payment_penalties_full)
                    else -> TextResource.Res(
                        R.string.payment_penalties_after,
                        listOf(PaymentMoney.formatCurrency(penaltiesRemaining)),
                    )
                },
                penaltiesStatusTone = when {
                    // Neutral covers both cases where no penalty payment applies, so penaltiesOk
                    // decides only when the box is checked and something is due.
                    !payPenalties || penaltiesDue <= BigDecimal.ZERO -> PaymentStatusTone.Neutral
                    penaltiesOk -> PaymentStatusTone.Ok
                    else -> PaymentStatusTone.Warning
                },
            )
        }
    }
}
