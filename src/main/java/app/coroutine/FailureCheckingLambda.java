/*
 * Performs the same failure check as FailureCheckingContinuation, but is built on
 * ContinuationImpl, with an explicit CoroutineContext passed alongside the completion.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FailureCheckingLambda extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public FailureCheckingLambda(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
