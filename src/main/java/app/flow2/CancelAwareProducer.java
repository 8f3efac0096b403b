/*
 * Producer coroutine whose A override returns true for ProducerCancelledException and otherwise
 * defers to the inherited q check.
 */
package app.flow2;

import context.q;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CancelAwareProducer extends q {
    public CancelAwareProducer(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean A(Throwable th) {
        return th instanceof ProducerCancelledException || q(th);
    }
}
