/*
 * Resume point for the cg.x_2 collector's emit. It stores the result, sets label's sign bit to
 * mark re-entry, and calls emit again with null and itself.
 */
package app.chat.attach;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final cg.x_2 collector;
    public Object result;
    public int label;

    public EmitContinuation(cg.x_2 flowCollector, Continuation continuation) {
        super(continuation);

        collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
