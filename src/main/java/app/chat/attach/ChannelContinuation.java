/*
 * Saved state for IdentityManager.applyTraits across a suspension, holding the account, the ready
 * flag and the label. Each resume stores the result and re-enters applyTraits with itself.
 */
package app.chat.attach;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import bridatec.Traits;

public final class ChannelContinuation extends ContinuationImpl {
    public final IdentityManager owner;
    public Traits account;
    public boolean isReady;
    public Object result;
    public int label;

    public ChannelContinuation(IdentityManager identityManager, ContinuationImpl continuation) {
        super(continuation);
        owner = identityManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        // The sign bit marks a resumption rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return IdentityManager.applyTraits(owner, null, null, false, this);
    }
}
