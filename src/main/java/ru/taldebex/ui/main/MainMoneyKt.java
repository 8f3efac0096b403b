/*
 * Formats money amounts as ru-RU grouped strings with two decimals, rounded half up. formatBalance
 * drops the sign and treats null as zero. formatReceiptAmount adds a U+2212 minus sign when the
 * rounded value is negative and appends the ruble sign.
 */
package ru.taldebex.ui.main;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class MainMoneyKt {
    public static final String formatBalance(Double d) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("ru", "RU")));
        double doubleValue = d != null ? d.doubleValue() : 0.0d;
        // Infinite or NaN values are shown as zero.
        BigDecimal amount = Math.abs(doubleValue) <= Double.MAX_VALUE ? BigDecimal.valueOf(doubleValue) : BigDecimal.ZERO;
        // Example: -1234.565 gives exactly -1234.565 through BigDecimal.valueOf, rounds to
        // -1234.57, loses its sign, and prints as 1 234,57 with the locale's grouping separator
        // and decimal comma.
        String format = decimalFormat.format(amount.setScale(2, RoundingMode.HALF_UP).abs());
        return format;
    }

    public static final String formatReceiptAmount(double d) {
        BigDecimal amount = Math.abs(d) <= Double.MAX_VALUE ? BigDecimal.valueOf(d) : BigDecimal.ZERO;
        // The sign is tested after rounding, so -0.004 rounds to 0.00, whose signum is 0, and gets
        // no minus sign.
        return (amount.setScale(2, RoundingMode.HALF_UP).signum() < 0 ? "\u2212" : "") + formatBalance(Double.valueOf(d)) + " \u20bd";
    }
}
