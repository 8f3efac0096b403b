/*
 * Saved coroutine frame for SyncEngine.applyEach, keeping an Iterator across suspensions; each
 * resumption stores the delivered value, sets the label's sign bit and calls applyEach again with
 * this frame.
 */
package app.attributes;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public final SyncEngine owner;
    public Object result;
    public int label;
    public Iterator iterator;

    public ValueContinuation(SyncEngine syncEngine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncEngine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyEach(null, this);
    }
}
