/*
 * Continuation for a suspended EmitterFlow.emit call. invokeSuspend stores the result, sets the
 * top bit of label and calls emit again with null.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final EmitterFlow owner;
    public Object result;
    public int label;

    public EmitContinuation(EmitterFlow emitterFlow, Continuation continuation) {
        super(continuation);
        this.owner = emitterFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
