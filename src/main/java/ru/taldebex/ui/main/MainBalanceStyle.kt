package ru.taldebex.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.chip.AccountIndicator
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.model.pay.AccountBalance
import ru.taldebex.core.model.pay.BalanceStatus
import ru.taldebex.core.text.TextResource

/** A single em dash character, exposed as a public constant. */
const val BALANCE_UNKNOWN = "\u2014"

/** Maps each of the five AccountIndicator values to its own theme color. */
@Composable
fun textColor(accountIndicator: AccountIndicator): Color {
    val colors = AppTheme.colors
    return when (accountIndicator) {
        AccountIndicator.Danger -> colors.danger
        AccountIndicator.Accent -> colors.accent
        AccountIndicator.Warning -> colors.warningText
        AccountIndicator.Success -> colors.success
        AccountIndicator.Neutral -> colors.textSecondary
    }
}

/** True only for Debt, Due and PenaltiesOnly. Null, Paid, Overpaid and Unknown all give false. */
fun balanceIsPayable(balanceStatus: BalanceStatus?): Boolean = when (balanceStatus) {
    BalanceStatus.Debt, BalanceStatus.Due, BalanceStatus.PenaltiesOnly -> true
    null, BalanceStatus.Paid, BalanceStatus.Overpaid, BalanceStatus.Unknown -> false
}

/** A missing balance or a missing status counts as unknown, the same as status Unknown. */
fun isBalanceUnknown(accountPage: AccountPage): Boolean {
    val status = accountPage.balance?.status ?: return true
    return status == BalanceStatus.Unknown
}

/** Null and Unknown share one string. */
fun balanceStatusText(balanceStatus: BalanceStatus?): Int = when (balanceStatus) {
    null, BalanceStatus.Unknown -> R.string.main_balance_unknown
    BalanceStatus.Debt -> R.string.main_balance_debt
    BalanceStatus.Due -> R.string.main_balance_due
    BalanceStatus.PenaltiesOnly -> R.string.main_balance_penalties_only
    BalanceStatus.Paid -> R.string.main_balance_paid
    BalanceStatus.Overpaid -> R.string.main_balance_overpaid
}

/**
 * PenaltiesOnly with zero overpayment shows the penalties amount instead of the status
 * description. For example, penalties of 150.5 are passed as "150,50".
 */
fun balanceStateText(accountBalance: AccountBalance?): TextResource {
    if (accountBalance != null && isZeroDebtWithPenalties(accountBalance)) {
        return TextResource.Res(R.string.main_account_state_penalties_amount,
            listOf(MainMoneyKt.formatBalance(accountBalance.penalties.toDouble())))
    }
    return TextResource.Res(balanceStateDescription(accountBalance?.status))
}

/**
 * Follows the same rule as balanceStateText, but falls back to the short status strings from
 * balanceStatusText.
 */
fun balanceCaption(accountBalance: AccountBalance?): TextResource {
    if (accountBalance != null && isZeroDebtWithPenalties(accountBalance)) {
        return TextResource.Res(R.string.main_balance_penalties_amount,
            listOf(MainMoneyKt.formatBalance(accountBalance.penalties.toDouble())))
    }
    return TextResource.Res(balanceStatusText(accountBalance?.status))
}

/** A null amount gives "". The amount is shown without its sign, since formatBalance drops it. */
fun balanceAmountText(accountBalance: AccountBalance): String {
    if (isZeroDebtWithPenalties(accountBalance)) {
        return MainMoneyKt.formatBalance(0.0)
    }
    val amount = accountBalance.amount ?: return ""
    return MainMoneyKt.formatBalance(amount.toDouble()) ?: ""
}

/**
 * Order matters here. The zero-debt check runs first and gives Success. Due is then forced to
 * Danger, although balanceIndicator maps Due to Accent.
 */
fun balanceAmountIndicator(accountBalance: AccountBalance?): AccountIndicator = when {
    accountBalance == null -> balanceIndicator(null)
    isZeroDebtWithPenalties(accountBalance) -> AccountIndicator.Success
    accountBalance.status == BalanceStatus.Due -> AccountIndicator.Danger
    else -> balanceIndicator(accountBalance.status)
}

/** Null and Unknown map to Neutral. Paid and Overpaid both map to Success. */
fun balanceIndicator(balanceStatus: BalanceStatus?): AccountIndicator = when (balanceStatus) {
    null, BalanceStatus.Unknown -> AccountIndicator.Neutral
    BalanceStatus.Debt -> AccountIndicator.Danger
    BalanceStatus.Due -> AccountIndicator.Accent
    BalanceStatus.PenaltiesOnly -> AccountIndicator.Warning
    BalanceStatus.Paid, BalanceStatus.Overpaid -> AccountIndicator.Success
}

fun balanceStateDescription(balanceStatus: BalanceStatus?): Int = when (balanceStatus) {
    null, BalanceStatus.Unknown -> R.string.main_account_state_unknown
    BalanceStatus.Debt -> R.string.main_account_state_debt
    BalanceStatus.Due -> R.string.main_account_state_due
    BalanceStatus.PenaltiesOnly -> R.string.main_account_state_penalty_only
    BalanceStatus.Paid -> R.string.main_account_state_clear
    BalanceStatus.Overpaid -> R.string.main_account_state_overpaid
}

/** signum() ignores scale, so both 0 and 0.00 count as zero, which equals() would not. */
fun isZeroDebtWithPenalties(accountBalance: AccountBalance): Boolean =
    accountBalance.status == BalanceStatus.PenaltiesOnly && accountBalance.overpaid.signum() == 0
