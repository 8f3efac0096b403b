package ru.taldebex.core.designsystem.components.avatar;

import app.systemstate.a_2;

import java.util.List;
import java.util.Locale;

import n1.w_2;

import qf.m_2;

import s9.f_2;

import te.l_2;

public final class AvatarColors {
    public static final int $stable = 0;
    public static final AvatarColors INSTANCE = new AvatarColors();

    // djb2-style hash over the seed's code points, reduced to a hue in degrees
    public final float hueDegrees(String seed) {
        long hash = 5381L;
        int codePoint;
        // Steps by Character.charCount so that a surrogate pair is hashed as one code point rather
        // than two chars.
        for (int index = 0; index < seed.length(); index += Character.charCount(codePoint)) {
            codePoint = seed.codePointAt(index);
            // This is hash * 33 plus the code point, and long overflow wraps silently. For
            // example, "A" gives 5381 * 33 + 65 = 177638.
            hash = codePoint + ((hash << 5) + hash);
        }
        // A negative hash leaves a negative remainder, so abs keeps the result in 0..359. For
        // example, "A" gives 177638 % 360 = 158.
        return (float) Math.abs(hash % 360);
    }

    /**
     * Returns the whole upper-cased U0 result, not only its first letters, and returns "?" only
     * when that result is empty.
     */
    public final String displayInitials(String name) {
        String trimmed = m_2.U0(name).toString();
        Locale locale = Locale.ROOT;
        String upperCase = trimmed.toUpperCase(locale);
        return upperCase.length() == 0 ? "?" : upperCase;
    }

    public final List<w_2> gradient(String seed, boolean darkTheme) {
        float hueDegrees = hueDegrees(seed);
        // The second stop is shifted 25.2 degrees in the dark theme and 28.8 in the light theme,
        // then wrapped past 360. For example, 350 + 25.2 becomes 15.2.
        if (darkTheme) {
            return a_2.H(new w_2[]{new w_2(f_2.o(hueDegrees, 0.42f, 0.38f)), new w_2(f_2.o((hueDegrees + 25.2f) % 360, 0.32f, 0.48f))});
        }
        return a_2.H(new w_2[]{new w_2(f_2.o(hueDegrees, 0.34f, 0.94f)), new w_2(f_2.o((hueDegrees + 28.8f) % 360, 0.22f, 0.99f))});
    }

    public final String initials(String firstName, String lastName) {
        Character[] letters = new Character[2];
        String first = m_2.U0(firstName).toString();
        letters[0] = m_2.w0(first);
        String last = m_2.U0(lastName).toString();
        letters[1] = m_2.w0(last);
        String joined = te.m_2.z0(l_2.a0(letters), "", null, null, null, 62);
        Locale locale = Locale.ROOT;
        String upperCase = joined.toUpperCase(locale);
        return upperCase;
    }
}
