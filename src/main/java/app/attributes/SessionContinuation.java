/*
 * Saved coroutine frame for the static SyncEngine.processQueue, keeping a SuspendingSink and an
 * int index across suspensions; each resumption stores the delivered value and re-enters
 * processQueue with the engine and this frame.
 */
package app.attributes;

import app.semaphore.SuspendingSink;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public final SyncEngine owner;
    public int label;
    public Object result;
    public int index;
    public SuspendingSink session;

    public SessionContinuation(SyncEngine syncEngine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncEngine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SyncEngine.processQueue(this.owner, this);
    }
}
