/*
 * Continuation step that rethrows a failed Result through ResultKt.throwOnFailure and otherwise
 * returns the resumed value unchanged.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class FailureCheckingContinuation extends RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public FailureCheckingContinuation(Continuation completion) {
        super(completion);
    }
}
