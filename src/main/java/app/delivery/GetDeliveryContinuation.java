/*
 * Resumes a suspended getDelivery call: invokeSuspend records the value it was resumed with and
 * re-enters the repository method, passing this object back as its continuation.
 */
package app.delivery;

import coroutines.Continuation;

import ru.taldebex.core.data.delivery.repository.DeliveryRepository;

import suspension.ContinuationImpl;

// Continuation of a suspended DeliveryRepository.getDelivery call.
public final class GetDeliveryContinuation extends ContinuationImpl {
    public final DeliveryRepository repository;

    public Object result;
    public int label;

    public GetDeliveryContinuation(DeliveryRepository deliveryRepository, Continuation continuation) {
        super(continuation);
        this.repository = deliveryRepository;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, so the re-entered method can tell a resumption apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getDelivery(0L, this);
    }
}
