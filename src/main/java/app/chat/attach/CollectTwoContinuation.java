/*
 * Holds emit's resume point for collector. Each resume stores the result, marks label's sign bit,
 * and re-enters emit with a null value and this continuation.
 */
package app.chat.attach;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectTwoContinuation extends ContinuationImpl {
    public final cg.l0_2 collector;
    public Object result;
    public int label;

    public CollectTwoContinuation(cg.l0_2 flowCollector, Continuation continuation) {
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
