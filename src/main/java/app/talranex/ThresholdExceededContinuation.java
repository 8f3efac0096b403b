/*
 * Suspend predicate that reports whether an int exceeds a fixed threshold. invoke builds a new
 * instance through create, which copies the threshold and stores the argument in current. It then
 * runs that instance at once with Unit.
 */
package app.talranex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ThresholdExceededContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int current;
    public final int threshold;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ThresholdExceededContinuation thresholdExceededContinuation = new ThresholdExceededContinuation(this.threshold, continuation);
        thresholdExceededContinuation.current = ((Number) value).intValue();
        return thresholdExceededContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThresholdExceededContinuation) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int it = this.current;
        ResultKt.throwOnFailure(obj);
        // The comparison is strict, so with a threshold of 5 a value of 5 gives false and 6 gives
        // true.
        return Boolean.valueOf(it > this.threshold);
    }

    public ThresholdExceededContinuation(int threshold, Continuation continuation) {
        // Arity 2 matches the two-argument invoke, whose arguments are the value and the
        // continuation.
        super(2, continuation);
        this.threshold = threshold;
    }
}
