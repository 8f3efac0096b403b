package ru.taldebex.core.designsystem.components.input;

import java.io.IOException;
import java.util.Iterator;

import nf.d_2;

import qf.m_2;

import te.l_2;

public final class PhoneInput {
    public static final int $stable = 8;
    public static final PhoneInput INSTANCE = new PhoneInput();
    /**
     * The methods below use the literal 10, not this constant.
     */
    public static final int NATIONAL_LENGTH = 10;
    public static final int[] separatorPositions = {3, 6, 8};

    public final String normalize(String raw) throws IOException {
        StringBuilder sb = new StringBuilder();
        int length = raw.length();
        for (int i = 0; i < length; i++) {
            char c = raw.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        String digits = sb.toString();
        // The length check keeps a 10-digit input starting with 7 or 8 whole. Only longer inputs
        // lose their first digit.
        if (digits.length() > 10 && (m_2.v0(digits) == '7' || m_2.v0(digits) == '8')) {
            digits = m_2.r0(1, digits);
        }
        return m_2.T0(10, digits);
    }

    public final String format(String national) {
        StringBuilder sb = new StringBuilder("+7 ");
        int i = 0;
        int position = 0;
        while (i < national.length()) {
            char c = national.charAt(i);
            int nextPosition = position + 1;
            if (l_2.N(separatorPositions, position)) {
                sb.append(' ');
            }
            sb.append(c);
            i++;
            position = nextPosition;
        }
        return sb.toString();
    }

    // The "+7 " prefix plus one space for every separator before the offset.
    public final int formattedOffset$designsystem_release(int nationalOffset) {
        int offset = nationalOffset + 3;
        int length = separatorPositions.length;
        int separators = 0;
        for (int index = 0; index < length; index++) {
            // Strict < keeps an offset that sits on a separator before the space: 3 maps to 6, 4
            // to 8 and 7 to 12.
            if (separatorPositions[index] < nationalOffset) {
                separators++;
            }
        }
        return offset + separators;
    }

    // The last national offset whose formatted position does not exceed the given one.
    public final int nationalOffset$designsystem_release(int formattedOffset, int nationalLength) {
        Iterator it = new d_2(0, nationalLength, 1).iterator();
        Object last = null;
        while (it.hasNext()) {
            Object next = it.next();
            int value = ((Number) next).intValue();
            if (INSTANCE.formattedOffset$designsystem_release(value) <= formattedOffset) {
                last = next;
            }
        }
        Integer result = (Integer) last;
        // Formatted offsets inside the "+7 " prefix match no candidate and fall back to 0.
        if (result != null) {
            return result;
        }
        return 0;
    }

    public final String username(String national) {
        // Returns a value only for exactly 10 characters, otherwise null. The result has no
        // spaces, unlike format.
        if (national.length() == 10) {
            return "+7" + national;
        }
        return null;
    }

    public final String normalizeLogin(String raw) throws IOException {
        StringBuilder sb = new StringBuilder();
        int length = raw.length();
        for (int i = 0; i < length; i++) {
            char c = raw.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        String digits = sb.toString();
        Character first = m_2.w0(digits);
        // Unlike normalize, a leading 7 or 8 is tested at any length. Empty digits give null from
        // w0 and stay as they are.
        if (first == null || first.charValue() != '7') {
            Character firstAgain = m_2.w0(digits);
            if (firstAgain != null && firstAgain.charValue() == '8') {
                digits = m_2.r0(1, digits);
            }
        } else {
            digits = m_2.r0(1, digits);
        }
        return m_2.T0(10, digits);
    }
}
