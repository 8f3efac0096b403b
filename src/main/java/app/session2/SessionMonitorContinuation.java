/*
 * Resumes SessionHealthChecker.check: it stores the resumed value, sets the sign bit of label and
 * calls check(null, this), so check reads its input from this object.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionMonitorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionHealthChecker owner;

    public SessionMonitorContinuation(SessionHealthChecker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.check(null, this);
    }
}
