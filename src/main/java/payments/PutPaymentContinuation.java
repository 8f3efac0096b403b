/*
 * Continuation state for a suspended put call on the pending-payment storage. Across a suspension
 * it keeps a payment id, the payment, a source, an attempt count and the resumed result.
 * invokeSuspend records the result, sets the sign bit of resultFlags, and re-enters put with id 0,
 * a null payment and this object as the continuation.
 */
package payments;

import ru.taldebex.model.repository.pay.PendingPayment;
import ru.taldebex.model.repository.pay.PendingPaymentStorage;

import we.d_2;

import ye.c_2;

public final class PutPaymentContinuation extends c_2 {
    public Object result;

    public long paymentId;

    public PendingPayment payment;

    public hg.a_2 source;

    public int attempt;

    public int resultFlags;

    public final PendingPaymentStorage storage;

    public PutPaymentContinuation(PendingPaymentStorage storage, d_2 continuation) {
        super(continuation);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.storage.put(0L, null, this);
    }
}
