/*
 * Holds the resume state for a suspended ensureIdentified call on BridatecSupportChat. On resume
 * it stores the incoming result, flags label and re-enters ensureIdentified through the static
 * accessor, passing itself so that the call resumes from the saved step.
 */
package app.bridatec.support;

import ru.taldebex.supportchat.bridatec.BridatecSupportChat;

/** Состояние приостановленного вызова ensureIdentified у BridatecSupportChat. */
public final class EnsureIdentifiedContinuation extends ye.c_2 {
    public int label;
    public Object result;
    public final BridatecSupportChat chat;

    public EnsureIdentifiedContinuation(BridatecSupportChat bridatecSupportChat, we.d_2 continuation) {
        this.chat = bridatecSupportChat;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume; the low bits keep the saved step number.
        this.label |= Integer.MIN_VALUE;
        Object ensureIdentified = BridatecSupportChat._access$ensureIdentified(this.chat, this);
        return ensureIdentified;
    }
}
