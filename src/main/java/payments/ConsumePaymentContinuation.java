/*
 * Continuation state for a suspended consume call on the pending-payment storage. Across a
 * suspension it keeps a payment id, an attempt count, the payment, a source and the resumed
 * result. invokeSuspend records the result, sets the sign bit of resultFlags, and re-enters
 * consume with id 0 and this object as the continuation.
 */
package payments;

import ru.taldebex.model.repository.pay.PendingPayment;
import ru.taldebex.model.repository.pay.PendingPaymentStorage;

import we.d_2;

import ye.c_2;

public final class ConsumePaymentContinuation extends c_2 {
    public Object result;

    public long paymentId;

    public int attempt;

    public PendingPayment payment;

    public hg.a_2 source;

    public int resultFlags;

    public final PendingPaymentStorage storage;

    public ConsumePaymentContinuation(PendingPaymentStorage storage, d_2 continuation) {
        super(continuation);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.storage.consume(0L, this);
    }
}
