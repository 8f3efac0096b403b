/*
 * Formats a stored phone number as a +7 display string, or returns null when the number is
 * missing, zero or negative.
 */
package ru.taldebex.ui.profile;

import kotlin.text.StringsKt;

public final class ProfileFormatKt {
    public static final String formatProfilePhone(Long phone) {
        if (phone == null || phone.longValue() <= 0) {
            return null;
        }
        String digits = String.valueOf(phone.longValue());
        // An 11-digit number with a leading 7 or 8 is reduced to its 10 local digits
        if (digits.length() == 11 && (StringsKt.first(digits) == '7' || StringsKt.first(digits) == '8')) {
            digits = StringsKt.drop(digits, 1);
        }
        // Any length other than 10 gets +7 prepended with no spacing; for example, 12345 becomes
        // +712345.
        if (digits.length() != 10) {
            return "+7".concat(digits);
        }
        // Splits the 10 digits into groups of 3-3-2-2. For example, 89161234567 drops its 8 to
        // become 9161234567, which is returned as +7 916 123-45-67.
        String areaCode = digits.substring(0, 3);
        String firstPart = digits.substring(3, 6);
        String secondPart = digits.substring(6, 8);
        String thirdPart = digits.substring(8);
        return "+7 " + areaCode + " " + firstPart + "-" + secondPart + "-" + thirdPart;
    }
}
