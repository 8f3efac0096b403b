/*
 * Composable lambda that draws one app text field with the full set of options: label, value,
 * callback, modifier, keyboard options, minimum lines, enabled and single-line flags, colors, text
 * style, visual transformation, a raw long value and a shape. When invoked with a composer it
 * forwards all of them, in the same order, to AppTextField_LvTxjM4. The int argument is unboxed
 * but unused.
 */
package ui;

import b0.g1_2;

import g1.q;

import gf.c_2;
import gf.e_2;

import app.ui.support.s0_2;
import app.ui.support.t0_2;

import o2.i0_2;

import ru.taldebex.core.designsystem.components.input.AppTextFieldKt;

import se.z_2;

import u0.d_2;
import u0.m_2;

public final class TextField implements e_2 {
    public final String label;

    public final c_2 onValueChange;

    public final q modifier;

    public final String value;

    public final i0_2 keyboardOptions;

    public final int minLines;

    public final boolean isEnabled;

    public final boolean singleLine;

    public final t0_2 colors;

    public final s0_2 textStyle;

    public final u2.i0_2 visualTransformation;

    /**
     * Kept as a raw long and handed on unchanged in the same argument position.
     */
    public final long colorValue;

    public final g1_2 shape;

    public final int changedFlags;

    public final int defaultFlags;

    public final int lastFlags;

    public TextField(String label, c_2 onValueChange, q modifier, String value, i0_2 keyboardOptions, int minLines, boolean isEnabled, boolean singleLine, t0_2 colors, s0_2 textStyle, u2.i0_2 visualTransformation, long colorValue,
              g1_2 shape, int changedFlags, int defaultFlags, int lastFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.value = value;
        this.keyboardOptions = keyboardOptions;
        this.minLines = minLines;
        this.isEnabled = isEnabled;
        this.singleLine = singleLine;
        this.colors = colors;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.colorValue = colorValue;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.lastFlags = lastFlags;
    }

    @Override
    public final Object e(Object composer, Object i) {
        m_2 composer1 = (m_2) composer;
        ((Integer) i).intValue();
        // Changed and default flags both pass through d_2.V, but only changed flags first get bit
        // 0 set (6 becomes 7); lastFlags goes through as stored.
        AppTextFieldKt.AppTextField_LvTxjM4(this.label, this.onValueChange, this.modifier, this.value, this.keyboardOptions, this.minLines, this.isEnabled, this.singleLine, this.colors, this.textStyle, this.visualTransformation, this.colorValue, this.shape, composer1, d_2.V(this.changedFlags | 1), d_2.V(this.defaultFlags), this.lastFlags);
        // Always returns the shared unit value once the text field has been emitted.
        return z_2.a;
    }
}
