/*
 * A callback bound to a PaymentFragment. When invoked, it reports a payment method choice to the
 * fragment's view model, SBP or CARD depending on kind, and returns Unit.
 */
package app.payment.ui;

import kotlin.jvm.functions.Function0;

import ru.taldebex.core.model.pay.PaymentType;
import ru.taldebex.ui.payment.PaymentFragment;

import kotlin.Unit;

public final class SelectPaymentMethod implements Function0<Unit> {
    // 0 selects SBP, any other value selects card
    public final int kind;
    public final PaymentFragment fragment;

    public SelectPaymentMethod(PaymentFragment paymentFragment, int i) {
        this.kind = i;
        this.fragment = paymentFragment;
    }

    @Override
    public final Unit invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        PaymentFragment paymentFragment = this.fragment;
        // The view model is fetched at call time rather than at construction, so each invocation
        // reaches whatever getViewModel returns at that moment.
        switch (i) {
            case 0:
                PaymentFragment.Companion companion = PaymentFragment.Companion;
                paymentFragment.getViewModel().onPaymentMethodSelected(PaymentType.SBP);
                return unit;
            default:
                PaymentFragment.Companion companion2 = PaymentFragment.Companion;
                paymentFragment.getViewModel().onPaymentMethodSelected(PaymentType.CARD);
                return unit;
        }
    }
}
