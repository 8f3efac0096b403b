/*
 * Suspension state for collector.emit. On resume it records the result, flags label's sign bit as
 * a resumption and re-enters emit with a null value and this object.
 */
package app.chat.attach;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectFourContinuation extends ContinuationImpl {
    public final cg.l0_2 collector;
    public Object result;
    public int label;

    public CollectFourContinuation(cg.l0_2 flowCollector, Continuation continuation) {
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
