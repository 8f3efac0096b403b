/*
 * Percent-encodes and decodes a range of a string. encode turns a bit mask into a range and four
 * flags and passes them to encodeWithOptions. encodeWithOptions returns the plain substring when
 * every code point passes its test; otherwise it rebuilds the text in an h_2 buffer and escapes
 * each rejected code point byte by byte with HEX_DIGITS. decode also returns the substring when
 * nothing needs decoding; otherwise it rebuilds the text, joining valid two-digit escapes into one
 * value and turning '+' into 32. isPercentEscape is the escape check that the encoder uses.
 */
package net.dorremex;

import ih.h_2;

import qf.m_2;

import sg.e_2;

public abstract class PercentCodec {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * True only when position i holds '%', the next two characters each give an e_2.l result other
     * than -1, and i + 2 is below i2. For "%41" with i 0 and i2 3, i + 2 = 2 passes.
     */
    public static final boolean isPercentEscape(String str, int i, int i2) {
        int i3 = i + 2;
        if (i3 >= i2 || str.charAt(i) != '%' || e_2.l(str.charAt(i + 1)) == -1 || e_2.l(str.charAt(i3)) == -1) {
            return false;
        }
        return true;
    }

    // Bits of i3: 1 and 2 select the default range, 8, 16, 32 and 64 switch off the matching flag.
    public static String encode(String str, int i, int i2, String str2, int i3) {
        int i7 = (1 & i3) != 0 ? 0 : i;
        int i8 = (2 & i3) != 0 ? str.length() : i2;
        boolean z = (i3 & 8) == 0;
        boolean z2 = (i3 & 16) == 0;
        boolean z3 = (i3 & 32) == 0;
        boolean z4 = (i3 & 64) == 0;
        // Mask 128 sets none of the bits 1, 2, 8, 16 or 64 that encodeWithOptions tests, so the
        // range and flags computed here reach it unchanged.
        return encodeWithOptions(str, i7, i8, str2, z, z2, z3, z4, 128);
    }

    /**
     * Bits of i3: 1 starts the range at 0, 2 ends it at str.length(), and 4 keeps i7 at 0, so '+'
     * is not read as a space.
     */
    public static String decode(String str, int i, int i2, int i3) {
        int i7 = 0;
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        if ((i3 & 4) == 0) {
            i7 = 1;
        }
        int i9 = i;
        // Looks for the first '%', or '+' when i7 is set; i9 becomes -1 if none lies in [i, i2).
        while (true) {
            if (i9 >= i2) {
                i9 = -1;
                break;
            }
            char charAt = str.charAt(i9);
            if (charAt == '%' || (charAt == '+' && i7 != 0)) {
                break;
            }
            i9++;
        }
        if (i9 == -1) {
            return str.substring(i, i2);
        }
        h_2 buffer = new h_2();
        buffer.g0(str, i, i9);
        while (i9 < i2) {
            int codePointAt = str.codePointAt(i9);
            // Needs two characters after '%' before i2. A short or non-hex sequence falls through
            // to h0 like any other code point.
            if (codePointAt == 37 && i9 + 2 < i2) {
                int digitValue = e_2.l(str.charAt(i9 + 1));
                int digitValue2 = e_2.l(str.charAt(i9 + 2));
                if (digitValue != -1 && digitValue2 != -1) {
                    // Digit values 4 and 1 give (4 << 4) + 1 = 65; the index then moves past '%'
                    // and both digits.
                    buffer.a0((digitValue << 4) + digitValue2);
                    i9 += Character.charCount(codePointAt) + 2;
                    continue;
                }
            } else if (codePointAt == 43 && i7 != 0) {
                buffer.a0(32);
                i9++;
                continue;
            }
            buffer.h0(codePointAt);
            i9 += Character.charCount(codePointAt);
        }
        return buffer.W();
    }

    /**
     * z lets '%' through and skips tab, LF, FF and CR; z2 then requires a valid escape after each
     * '%'; z3 makes '+' need handling; z4 lets code points of 128 and above through unless mask
     * bit 64 is set.
     */
    public static String encodeWithOptions(String str, int i, int i2, String str2, boolean z, boolean z2, boolean z3, boolean z4, int i3) {
        boolean z6 = false;
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        if ((i3 & 8) != 0) {
            z = false;
        }
        if ((i3 & 16) != 0) {
            z2 = false;
        }
        if ((i3 & 64) == 0) {
            z6 = z4;
        }
        int i8 = i;
        // Returns the substring unchanged unless some code point needs encoding.
        while (i8 < i2) {
            int codePointAt = str.codePointAt(i8);
            if (codePointAt >= 32 && codePointAt != 127 && (codePointAt < 128 || z6) && !m_2.q0(str2, (char) codePointAt)
                    && (codePointAt != 37 || z && (!z2 || isPercentEscape(str, i8, i2))) && (codePointAt != 43 || !z3)) {
                i8 += Character.charCount(codePointAt);
                continue;
            }
            // At the first rejected code point, the accepted prefix [i, i8) is handed over as it
            // is, and rebuilding starts at i8.
            h_2 buffer = new h_2();
            buffer.g0(str, i, i8);
            h_2 buffer2 = null;
            int codePointAt2;
            for (; i8 < i2; i8 += Character.charCount(codePointAt2)) {
                codePointAt2 = str.codePointAt(i8);
                // Already encoded input skips tabs, line feeds, form feeds and carriage returns.
                if (!z || codePointAt2 != 9 && codePointAt2 != 10 && codePointAt2 != 12 && codePointAt2 != 13) {
                    // Identity check: only the form encode set turns spaces into '+'.
                    if (codePointAt2 == 32 && str2 == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        buffer.f0("+");
                    } else if (codePointAt2 == 43 && z3) {
                        buffer.f0(z ? "+" : "%2B");
                    } else if (codePointAt2 >= 32 && codePointAt2 != 127 && (codePointAt2 < 128 || z6)
                            && !m_2.q0(str2, (char) codePointAt2) && (codePointAt2 != 37 || z && (!z2 || isPercentEscape(str, i8, i2)))) {
                        buffer.h0(codePointAt2);
                    } else {
                        if (buffer2 == null) {
                            // buffer2 is created once and reused; each rejected code point is
                            // drained from it before the next one.
                            buffer2 = new h_2();
                        }
                        buffer2.h0(codePointAt2);
                        while (!buffer2.w()) {
                            byte readByte = buffer2.readByte();
                            buffer.a0(37);
                            char[] cArr = HEX_DIGITS;
                            // The & 0xff stops sign extension. Byte -61 becomes 195; 195 >> 4 = 12
                            // picks 'C' and 195 & 0xf = 3 picks '3', giving "%C3".
                            buffer.a0(cArr[(readByte & 0xff) >> 4 & 0xf]);
                            buffer.a0(cArr[readByte & 0xf]);
                        }
                    }
                }
            }
            return buffer.W();
        }
        return str.substring(i, i2);
    }
}
