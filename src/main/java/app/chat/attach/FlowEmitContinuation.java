/*
 * Suspension state for collector.emit. Resuming keeps the result, sets the high bit of label so
 * the call reads as a resumption, then re-enters emit with null.
 */
package app.chat.attach;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final cg.l0_2 collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(cg.l0_2 flowCollector, Continuation continuation) {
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
