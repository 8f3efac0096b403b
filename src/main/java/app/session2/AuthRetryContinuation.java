/*
 * Resumption point for SessionRepository.capture: it stores the resumed value in result, marks
 * resultLabel and calls capture again, with this object as its only non-null argument.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthRetryContinuation extends ContinuationImpl {
    public Object savedSession;
    public Object savedSource;
    public Object savedState;
    public String savedId;
    public Object result;
    public int resultLabel;
    public final SessionRepository owner;

    public AuthRetryContinuation(SessionRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 1
        // becomes -2147483647.
        this.resultLabel |= Integer.MIN_VALUE;
        return SessionRepository.capture(owner, null, null, null, this);
    }
}
