/*
 * Resume point for collector.emit. It stores the result, sets the sign bit of label to mark
 * re-entry, then calls emit again with a null value and itself.
 */
package app.chat.attach;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final cg.l0_2 collector;
    public Object result;
    public int label;

    public CollectContinuation(cg.l0_2 flowCollector, Continuation continuation) {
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
