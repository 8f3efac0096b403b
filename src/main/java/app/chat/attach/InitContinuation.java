/*
 * Suspension state for owner.identifyOnce. On resume it stores the result, sets the sign bit of
 * label to mark re-entry, and calls identifyOnce again with itself.
 */
package app.chat.attach;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {
    public final IdentityManager owner;
    public Object result;
    public int label;

    public InitContinuation(IdentityManager identityManager, ContinuationImpl continuation) {
        super(continuation);
        owner = identityManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.identifyOnce(null, this);
    }
}
