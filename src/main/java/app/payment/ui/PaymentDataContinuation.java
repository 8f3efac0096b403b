/*
 * A resumable step for PaymentResultCollector.handleResult. invokeSuspend records the resumed
 * value and flags the label. It then calls handleResult again with a null first argument and
 * itself as the continuation, while the paymentData field carries state across the suspension.
 */
package app.payment.ui;

import ru.taldebex.model.system.message.payment.PaymentData;
import ru.taldebex.ui.payment.PaymentResultCollector;

import we.d_2;

import ye.c_2;

public final class PaymentDataContinuation extends c_2 {
    public PaymentData paymentData;
    public Object result;
    public int label;
    public final PaymentResultCollector collector;

    public PaymentDataContinuation(PaymentResultCollector paymentResultCollector, d_2 continuation) {
        super(continuation);
        this.collector = paymentResultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the sign bit of the label before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleResult(null, this);
    }
}
