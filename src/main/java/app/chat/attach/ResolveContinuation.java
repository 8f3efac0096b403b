/*
 * Resumes IdentityManager.resolve after a suspension. It stores the result, sets the sign bit of
 * label, and calls resolve again with a null argument and itself.
 */
package app.chat.attach;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {

    public final IdentityManager owner;
    public Object result;
    public int label;

    public ResolveContinuation(IdentityManager identityManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = identityManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        label |= Integer.MIN_VALUE;
        return IdentityManager.resolve(owner, null, this);
    }
}
