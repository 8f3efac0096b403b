/*
 * Continuation that resumes its delegate with the same result but reports its own CoroutineContext
 * instead of the delegate's.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import ye.d_2;

public final class ContinuationWrapper implements Continuation, d_2 {
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContinuationWrapper(Continuation continuation, CoroutineContext coroutineContext) {
        this.delegate = continuation;
        this.context = coroutineContext;
    }

    /**
     * Exposes the delegate as the caller frame only when it implements d_2, and returns null
     * otherwise.
     */
    @Override
    public final d_2 getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
