/*
 * Continuation for collector.emit. Resuming saves the incoming result, sets the high bit of label
 * to signal re-entry, and calls emit once more with null and itself.
 */
package app.chat.attach;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectThreeContinuation extends ContinuationImpl {
    public final cg.l0_2 collector;
    public Object result;
    public int label;

    public CollectThreeContinuation(cg.l0_2 flowCollector, Continuation continuation) {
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
