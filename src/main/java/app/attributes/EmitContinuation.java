/*
 * Saved coroutine frame for its owner's emit; resuming stores the delivered value, flags the
 * label's sign bit and calls emit again with this frame in place of a fresh continuation.
 */
package app.attributes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final cg.l0_2 owner;
    public Object result;
    public int label;

    public EmitContinuation(cg.l0_2 collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
