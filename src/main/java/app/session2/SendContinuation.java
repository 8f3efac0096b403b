/*
 * Resumes SessionRepository.invalidate by passing null, null, null and false plus itself. The
 * resumed value is stored in value, not result, before the sign bit of label is set; the other
 * fields are not touched here.
 */
package app.session2;

import app.chat.attach.ChatSocket;

import bridatec.ChatChannel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {
    public boolean flag;
    public Object value;
    public int label;
    public ChatSocket socket;
    public Object result;
    public ChatChannel channel;
    public hg.a_2 serializer;
    public final SessionRepository owner;

    public SendContinuation(SessionRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return owner.invalidate(null, null, null, false, this);
    }
}
