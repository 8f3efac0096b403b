/*
 * Passes each character it receives as a one-character String to w4_2.b, together with the stored
 * textColor and textStyle and p2 cast to m_2. It then returns z_2.a. The instance holds only those
 * two values, so it can serve every character.
 */
package app.keyinput;

import gf.g_2;

import o2.i0_2;

import app.ui.compose3.w4_2;

import se.z_2;

import u0.m_2;

public final class CharKeyInvoker implements g_2 {
    public final long textColor;
    public final i0_2 textStyle;

    public CharKeyInvoker(long textColor, i0_2 textStyle) {
        this.textColor = textColor;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object p1, Object p2, Object p3) {
        // p1 must be a Character: null makes unboxing throw, and another type makes the cast
        // throw.
        char charValue = (Character) p1;
        // Символ передаётся строкой вместе с цветом textColor и стилем textStyle.
        w4_2.b(String.valueOf(charValue), null, this.textColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, this.textStyle, (m_2) p2, 0, 3456, 53242);
        return z_2.a;
    }
}
