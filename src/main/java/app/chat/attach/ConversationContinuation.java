/*
 * Carries the state of IdentityManager.resolveConversation across a suspension, including the
 * session being worked on. Resuming records the result, flags label's sign bit as a resumption and
 * re-enters with itself.
 */
package app.chat.attach;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session2.Session;

public final class ConversationContinuation extends ContinuationImpl {

    public final IdentityManager owner;
    public Object result;
    public Session conversation;
    public int label;

    public ConversationContinuation(IdentityManager identityManager, ContinuationImpl continuation) {
        super(continuation);
        owner = identityManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        label |= Integer.MIN_VALUE;
        return IdentityManager.resolveConversation(owner, null, this);
    }
}
