/*
 * Composable lambda that draws one underlined app text field from its captured label, value,
 * callback, modifier, placeholder, colors and text style. When invoked with a composer it forwards
 * them, in the same order, to AppUnderlinedTextField. The int argument is unboxed but unused.
 */
package ui;

import g1.q;

import gf.c_2;
import gf.e_2;

import app.ui.support.s0_2;
import app.ui.support.t0_2;

import ru.taldebex.core.designsystem.components.input.AppTextFieldKt;

import se.z_2;

import u0.d_2;
import u0.m_2;

public final class UnderlinedTextField implements e_2 {
    public final String label;

    public final String value;

    public final c_2 onValueChange;

    public final q modifier;

    public final String placeholder;

    public final t0_2 colors;

    public final s0_2 textStyle;

    public final int changedFlags;

    public final int defaultFlags;

    public UnderlinedTextField(String label, String value, c_2 onValueChange, q modifier, String placeholder, t0_2 colors, s0_2 textStyle, int changedFlags, int defaultFlags) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.colors = colors;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object e(Object composer, Object i) {
        m_2 composer1 = (m_2) composer;
        ((Integer) i).intValue();
        // The changed flags get bit 0 set before d_2.V (stored 2 is passed as 3), while the
        // default flags are passed exactly as stored.
        AppTextFieldKt.AppUnderlinedTextField(this.label, this.value, this.onValueChange, this.modifier, this.placeholder, this.colors, this.textStyle, composer1, d_2.V(this.changedFlags | 1), this.defaultFlags);
        // Always returns the shared unit value once the underlined field has been emitted.
        return z_2.a;
    }
}
