/*
 * Composable lambda that draws one app form field. It holds every argument captured at its call
 * site, and when invoked with a composer it forwards all of them, in the same order, to
 * AppFormField. The incoming int argument is unboxed but plays no part in the call. The changed
 * flags are passed through d_2.V with bit 0 set, while the default flags are passed as stored.
 */
package ui;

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

public final class FormField implements e_2 {
    public final String label;

    public final String value;

    public final c_2 onValueChange;

    public final q modifier;

    public final String supportingText;

    public final i0_2 keyboardOptions;

    public final boolean isEnabled;

    public final t0_2 colors;

    public final s0_2 textStyle;

    public final u2.i0_2 visualTransformation;

    public final int changedFlags;

    public final int defaultFlags;

    public FormField(String label, String value, c_2 onValueChange, q modifier, String supportingText, i0_2 keyboardOptions, boolean isEnabled, t0_2 colors, s0_2 textStyle, u2.i0_2 visualTransformation, int changedFlags,
              int defaultFlags) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.supportingText = supportingText;
        this.keyboardOptions = keyboardOptions;
        this.isEnabled = isEnabled;
        this.colors = colors;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object e(Object composer, Object i) {
        m_2 composer1 = (m_2) composer;
        ((Integer) i).intValue();
        // Bit 0 is ORed into the stored changed flags on each invocation: stored flags of 4 are
        // passed on as 4 | 1 = 5, and flags that already have bit 0 set, such as 5, stay 5.
        AppTextFieldKt.AppFormField(this.label, this.value, this.onValueChange, this.modifier, this.supportingText, this.keyboardOptions, this.isEnabled, this.colors, this.textStyle, this.visualTransformation, composer1, d_2.V(this.changedFlags | 1), this.defaultFlags);
        // Always returns the shared unit value once the field has been emitted.
        return z_2.a;
    }
}
