/*
 * Resumes SessionRepository.broadcastError: it stores the resumed value in result, sets the sign
 * bit of label and re-enters broadcastError with itself.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SessionRepository owner;

    public ReconnectContinuation(SessionRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.broadcastError(this);
    }
}
