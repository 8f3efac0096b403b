package ru.taldebex.ui.meters;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import kotlin.text.StringsKt;

import ru.taldebex.core.model.counters.CounterUnit;

/**
 * Formatting and parsing of a meter reading in the counter's own units (per [CounterUnit.getDecimals]).
 */
public final class MeterValueInputKt {
    /**
     * Normalizes the input to the counter's decimal places, then renders it with a comma as the decimal
     * separator and no group separators. Trailing zeros are stripped.
     */
    public static final String formatMeterValue(BigDecimal input, CounterUnit unit) {
        // HALF_EVEN rounding. With 2 decimals, 1.005 becomes 1.00, shown as "1", and 1.015 becomes
        // 1.02, shown as "1,02".
        final BigDecimal normalized = input.setScale(unit.getDecimals(), RoundingMode.HALF_EVEN);
        if (normalized.signum() == 0) {
            // Zero is always shown as a plain "0".
            return "0";
        }
        final BigDecimal stripped = normalized.signum() == 0
                ? new BigDecimal(BigInteger.ZERO, 0)
                : normalized.stripTrailingZeros();
        // toPlainString avoids exponent form. 1000.00 strips to 1E+3 but prints as "1000".
        return stripped.toPlainString().replace('.', ',');
    }

    /**
     * Trims the field text, turns ',' into '.' and parses it. Returns null for null text.
     */
    public static final BigDecimal toMeterValue(String text) {
        if (text == null) {
            return null;
        }
        // Turning ',' into '.' lets comma-separated input such as "12,5" parse as 12.5.
        final String normalized = StringsKt.trim((CharSequence) text).toString().replace(',', '.');
        return StringsKt.toBigDecimalOrNull(normalized);
    }
}
