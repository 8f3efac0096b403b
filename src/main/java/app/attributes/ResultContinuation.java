package app.attributes;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for SyncEngine.flush. The sign bit set below makes flush resume from the saved
 * label.
 */
public final class ResultContinuation extends ContinuationImpl {
    public final SyncEngine owner;
    public Object result;
    public int label;

    public ResultContinuation(SyncEngine syncEngine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncEngine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SyncEngine.flush(this.owner, null, this);
    }
}
