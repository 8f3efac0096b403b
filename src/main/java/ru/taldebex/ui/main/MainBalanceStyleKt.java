package ru.taldebex.ui.main;

import java.math.BigDecimal;

import ru.taldebex.R;
import ru.taldebex.core.designsystem.components.chip.AccountIndicator;
import ru.taldebex.core.designsystem.theme.AppColors;
import ru.taldebex.core.designsystem.theme.AppTheme;
import ru.taldebex.core.model.pay.AccountBalance;
import ru.taldebex.core.model.pay.BalanceStatus;
import ru.taldebex.core.text.TextResource;

import u0.m_2;

public final class MainBalanceStyleKt {
    /**
     * A single em dash character, exposed as a public constant.
     */
    public static final String BALANCE_UNKNOWN = "\u2014";

    /**
     * Maps each of the five AccountIndicator values to its own theme color. Any other value falls
     * through to the default branch and yields 0.
     */
    public static final long textColor(AccountIndicator accountIndicator, m_2 composer, int changed) {
        AppColors colors = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable);
        long color;
        switch (accountIndicator) {
            case Danger:
                color = colors.getDanger_0d7_KjU();
                break;
            case Accent:
                color = colors.getAccent_0d7_KjU();
                break;
            case Warning:
                color = colors.getWarningText_0d7_KjU();
                break;
            case Success:
                color = colors.getSuccess_0d7_KjU();
                break;
            case Neutral:
                color = colors.getTextSecondary_0d7_KjU();
                break;
            default:
                t5.a_2.c();
                return 0L;
        }
        return color;
    }

    /**
     * True only for Debt, Due and PenaltiesOnly. Null, Paid, Overpaid and Unknown all give false.
     * The case numbers come from WhenMappings.$EnumSwitchMapping$0.
     */
    public static final boolean balanceIsPayable(BalanceStatus balanceStatus) {
        switch (balanceStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[balanceStatus.ordinal()]) {
            case -1:
            case 4:
            case 5:
            case 6:
                return false;
            case 1:
            case 2:
            case 3:
                return true;
            default:
                t5.a_2.c();
                return false;
        }
    }

    /**
     * A missing balance or a missing status counts as unknown, the same as status Unknown.
     * accountPage itself must not be null.
     */
    public static final boolean isBalanceUnknown(AccountPage accountPage) {
        BalanceStatus status;
        AccountBalance balance = accountPage.getBalance();
        return (balance == null || (status = balance.getStatus()) == null) ? true : status == BalanceStatus.Unknown;
    }

    /**
     * Null and Unknown share one string. A status with no WhenMappings entry reads 0 from the
     * table and reaches the default branch.
     */
    public static final int balanceStatusText(BalanceStatus balanceStatus) {
        switch (balanceStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[balanceStatus.ordinal()]) {
            case -1:
            case 6:
                return R.string.main_balance_unknown;
            case 1:
                return R.string.main_balance_debt;
            case 2:
                return R.string.main_balance_due;
            case 3:
                return R.string.main_balance_penalties_only;
            case 4:
                return R.string.main_balance_paid;
            case 5:
                return R.string.main_balance_overpaid;
            default:
                t5.a_2.c();
                return 0;
        }
    }

    /**
     * PenaltiesOnly with zero overpayment shows the penalties amount instead of the status
     * description. For example, penalties of 150.5 are passed as "150,50".
     */
    public static final TextResource balanceStateText(AccountBalance accountBalance) {
        if (accountBalance != null && isZeroDebtWithPenalties(accountBalance)) {
            return new TextResource.Res(R.string.main_account_state_penalties_amount,
                    b8.a_2.G(MainMoneyKt.formatBalance(Double.valueOf(accountBalance.getPenalties().doubleValue()))));
        }
        return new TextResource.Res(balanceStateDescription(accountBalance != null ? accountBalance.getStatus() : null),
                null, 2, null);
    }

    /**
     * Follows the same rule as balanceStateText, but falls back to the short status strings from
     * balanceStatusText.
     */
    public static final TextResource balanceCaption(AccountBalance accountBalance) {
        if (accountBalance != null && isZeroDebtWithPenalties(accountBalance)) {
            return new TextResource.Res(R.string.main_balance_penalties_amount,
                    b8.a_2.G(MainMoneyKt.formatBalance(Double.valueOf(accountBalance.getPenalties().doubleValue()))));
        }
        return new TextResource.Res(balanceStatusText(accountBalance != null ? accountBalance.getStatus() : null),
                null, 2, null);
    }

    /**
     * accountBalance must not be null, because isZeroDebtWithPenalties dereferences it. A null
     * amount gives "". The amount is shown without its sign, since formatBalance drops it.
     */
    public static final String balanceAmountText(AccountBalance accountBalance) {
        String formatBalance;
        if (isZeroDebtWithPenalties(accountBalance)) {
            return MainMoneyKt.formatBalance(Double.valueOf(0.0d));
        }
        BigDecimal amount = accountBalance.getAmount();
        return (amount == null || (formatBalance = MainMoneyKt.formatBalance(Double.valueOf(amount.doubleValue()))) == null) ? "" : formatBalance;
    }

    /**
     * Order matters here. The zero-debt check runs first and gives Success. Due is then forced to
     * Danger, although balanceIndicator maps Due to Accent.
     */
    public static final AccountIndicator balanceAmountIndicator(AccountBalance accountBalance) {
        return accountBalance == null ? balanceIndicator(null) : isZeroDebtWithPenalties(accountBalance) ? AccountIndicator.Success : accountBalance.getStatus() == BalanceStatus.Due ? AccountIndicator.Danger : balanceIndicator(accountBalance.getStatus());
    }

    /**
     * Null and Unknown map to Neutral. Paid and Overpaid both map to Success.
     */
    public static final AccountIndicator balanceIndicator(BalanceStatus balanceStatus) {
        switch (balanceStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[balanceStatus.ordinal()]) {
            case -1:
            case 6:
                return AccountIndicator.Neutral;
            case 1:
                return AccountIndicator.Danger;
            case 2:
                return AccountIndicator.Accent;
            case 3:
                return AccountIndicator.Warning;
            case 4:
            case 5:
                return AccountIndicator.Success;
            default:
                t5.a_2.c();
                return null;
        }
    }

    public static final int balanceStateDescription(BalanceStatus balanceStatus) {
        switch (balanceStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[balanceStatus.ordinal()]) {
            case -1:
            case 6:
                return R.string.main_account_state_unknown;
            case 1:
                return R.string.main_account_state_debt;
            case 2:
                return R.string.main_account_state_due;
            case 3:
                return R.string.main_account_state_penalty_only;
            case 4:
                return R.string.main_account_state_clear;
            case 5:
                return R.string.main_account_state_overpaid;
            default:
                t5.a_2.c();
                return 0;
        }
    }

    /**
     * accountBalance and its overpaid value must not be null. signum() ignores scale, so both 0
     * and 0.00 count as zero, which equals() would not treat as the same.
     */
    public static final boolean isZeroDebtWithPenalties(AccountBalance accountBalance) {
        return accountBalance.getStatus() == BalanceStatus.PenaltiesOnly && accountBalance.getOverpaid().signum() == 0;
    }

    /* Maps enum ordinals to the case numbers used by the switches above. */
    public static final class WhenMappings {
        /**
         * Index is the enum ordinal, value is the case number 1..6. A slot left at 0 reaches the
         * default branch of each switch.
         */
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            int[] statusMapping = new int[BalanceStatus.values().length];
            // Catching NoSuchFieldError lets the table still load if a constant is absent at
            // runtime. That slot then stays 0.
            try {
                statusMapping[BalanceStatus.Debt.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                statusMapping[BalanceStatus.Due.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                statusMapping[BalanceStatus.PenaltiesOnly.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                statusMapping[BalanceStatus.Paid.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                statusMapping[BalanceStatus.Overpaid.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                statusMapping[BalanceStatus.Unknown.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = statusMapping;
            int[] indicatorMapping = new int[AccountIndicator.values().length];
            try {
                indicatorMapping[AccountIndicator.Danger.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                indicatorMapping[AccountIndicator.Accent.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                indicatorMapping[AccountIndicator.Warning.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                indicatorMapping[AccountIndicator.Success.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                indicatorMapping[AccountIndicator.Neutral.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$1 = indicatorMapping;
        }
    }
}
