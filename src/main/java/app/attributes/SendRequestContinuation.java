/*
 * Saved coroutine frame for SyncEngine.sendRequest; resuming stores the delivered value, sets the
 * label's sign bit and re-enters sendRequest with this frame, its other two arguments passed as
 * null.
 */
package app.attributes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendRequestContinuation extends ContinuationImpl {
    public final SyncEngine owner;
    public Object result;
    public int label;

    public SendRequestContinuation(SyncEngine syncEngine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncEngine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendRequest(null, null, this);
    }
}
