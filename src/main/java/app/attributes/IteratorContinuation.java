/*
 * Saved coroutine frame for SyncEngine.recover, keeping an Iterator across suspensions; each
 * resumption stores the delivered value, flags the label and re-enters recover with the engine and
 * this frame.
 */
package app.attributes;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public final SyncEngine owner;
    public Object result;
    public int label;
    public Iterator iterator;

    public IteratorContinuation(SyncEngine syncEngine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncEngine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SyncEngine.recover(this.owner, this);
    }
}
