/*
 * Saved coroutine frame for SyncEngine.runLocked, carrying a CompletionHandler and the resume
 * label across suspensions.
 */
package app.attributes;

import app.semaphore.CompletionHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation2 extends ContinuationImpl {
    public final SyncEngine owner;
    public int label;
    public Object result;
    public Object value;
    public CompletionHandler flow;

    public FlowContinuation2(SyncEngine syncEngine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncEngine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Here the delivered value is stored in value, so result is a separate field, not the
        // resumption value.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runLocked(null, this);
    }
}
