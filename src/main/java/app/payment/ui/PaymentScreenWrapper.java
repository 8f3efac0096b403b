/*
 * Invokes one of three payment composables with the captured PaymentUiState and PaymentActions
 * when called with a composer as its first argument. Kind 0 calls PaymentScreen, kind 1 calls
 * PaymentContent, and any other kind calls PaymentSection. Each branch returns z_2.a.
 */
package app.payment.ui;

import gf.e_2;

import ru.taldebex.ui.payment.PaymentActions;
import ru.taldebex.ui.payment.PaymentScreenKt;
import ru.taldebex.ui.payment.PaymentUiState;

import se.z_2;

import u0.d_2;
import u0.m_2;

public final class PaymentScreenWrapper implements e_2 {
    // selects which composable is invoked
    public final int kind;
    public final PaymentUiState state;
    public final PaymentActions actions;
    /**
     * Flags captured from the caller; every branch passes them with the lowest bit forced on,
     * through d_2.V.
     */
    public final int changed;

    /**
     * The first int is stored as changed and the second as kind, the reverse of the field order.
     */
    public PaymentScreenWrapper(PaymentUiState paymentUiState, PaymentActions paymentActions, int i, int i2) {
        this.kind = i2;
        this.state = paymentUiState;
        this.actions = paymentActions;
        this.changed = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int i = this.kind;
        z_2 unit = z_2.a;
        switch (i) {
            case 0:
                m_2 composer = (m_2) obj;
                // OR-ing in 1 keeps the other bits, so a changed value of 6 becomes 7 while 7
                // stays 7.
                int changedFlags = d_2.V(this.changed | 1);
                PaymentUiState paymentUiState = this.state;
                PaymentActions paymentActions = this.actions;
                PaymentScreenKt.PaymentScreen(paymentUiState, paymentActions, composer, changedFlags);
                return unit;
            case 1:
                m_2 composer2 = (m_2) obj;
                int changedFlags2 = d_2.V(this.changed | 1);
                PaymentUiState paymentUiState2 = this.state;
                PaymentActions paymentActions2 = this.actions;
                PaymentScreenKt.PaymentContent(paymentUiState2, paymentActions2, composer2, changedFlags2);
                return unit;
            default:
                m_2 composer3 = (m_2) obj;
                int changedFlags3 = d_2.V(this.changed | 1);
                PaymentUiState paymentUiState3 = this.state;
                PaymentActions paymentActions3 = this.actions;
                PaymentScreenKt.PaymentSection(paymentUiState3, paymentActions3, composer3, changedFlags3);
                return unit;
        }
    }
}
