/*
 * Saved coroutine frame for SyncEngine.identify: the iterator, current ResultBatch, index and
 * count survive suspensions, and resuming hands control back to identify with this frame.
 */
package app.attributes;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {
    public final SyncEngine owner;
    public Object result;
    public int label;
    public Iterator iterator;
    public ResultBatch batch;
    public int index;
    public int count;

    public BatchContinuation(SyncEngine syncEngine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncEngine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed rather than fresh.
        this.label |= Integer.MIN_VALUE;
        return SyncEngine.identify(this.owner, null, this);
    }
}
