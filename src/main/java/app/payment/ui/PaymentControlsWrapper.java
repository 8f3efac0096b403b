/*
 * Draws one selectable payment control when called with a composer as its first argument. Kind 0
 * calls PaymentScreenKt.PaymentOption, and any other kind calls AppControlsKt.AppControl. Each
 * uses the text, selected flag, click handler and modifier captured at construction. Both branches
 * pass d_2.V(1) as the last argument and return z_2.a.
 */
package app.payment.ui;

import g1.q;

import gf.a_2;
import gf.e_2;

import ru.taldebex.core.designsystem.components.control.AppControlsKt;
import ru.taldebex.ui.payment.PaymentScreenKt;

import se.z_2;

import u0.d_2;
import u0.m_2;

public final class PaymentControlsWrapper implements e_2 {
    // 0 draws the payment option, any other value the generic app control
    public final int kind;
    public final q modifier;
    public final a_2 onClick;
    public final String text;
    public final boolean selected;

    /**
     * Argument order differs from field order: the second int becomes kind, and the first int is
     * not kept.
     */
    public PaymentControlsWrapper(int i, int i2, q modifier, a_2 onClick, String str, boolean z) {
        this.kind = i2;
        this.modifier = modifier;
        this.onClick = onClick;
        this.text = str;
        this.selected = z;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int i = this.kind;
        z_2 unit = z_2.a;
        switch (i) {
            case 0:
                // The first argument must be the composer object; a value of any other type fails
                // this cast.
                m_2 composer = (m_2) obj;
                int changedFlags = d_2.V(1);
                PaymentScreenKt.PaymentOption(this.text, this.selected, this.onClick, this.modifier, composer, changedFlags);
                return unit;
            default:
                m_2 composer2 = (m_2) obj;
                int changedFlags2 = d_2.V(1);
                AppControlsKt.AppControl(this.text, this.selected, this.onClick, this.modifier, composer2, changedFlags2);
                return unit;
        }
    }
}
