/*
 * Keeps the key and label for IdentityManager.lookup while it is suspended. Resuming stores the
 * outcome, sets label's sign bit, and calls lookup again with null and this continuation.
 */
package app.chat.attach;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {

    public final IdentityManager owner;
    public String key;
    public Object result;
    public int label;

    public LookupContinuation(IdentityManager identityManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = identityManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        label |= Integer.MIN_VALUE;
        return IdentityManager.lookup(owner, null, this);
    }
}
