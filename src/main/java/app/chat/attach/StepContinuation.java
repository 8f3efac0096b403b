/*
 * Keeps the locals of ConversationRouter.route across suspension points: the sequence tracker, the
 * completion handler, the notifications entity, the sink, the request and the timestamp, with
 * label as the resume point. Resuming stores the result, sets label's sign bit so the call reads
 * as a resumption, and re-enters route with null arguments.
 */
package app.chat.attach;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session2.SequenceTracker;
import app.semaphore.CompletionHandler;
import app.semaphore.SuspendingSink;
import bridatec.BridatecNotifications;
import sync.SyncRequest;

public final class StepContinuation extends ContinuationImpl {

    public final ConversationRouter owner;
    public SequenceTracker tracker;
    public CompletionHandler flow;
    public BridatecNotifications entity;
    public SuspendingSink source;
    public SyncRequest request;
    public long timestamp;
    public Object result;
    public int label;

    public StepContinuation(ConversationRouter conversationRouter, ContinuationImpl continuation) {
        super(continuation);
        owner = conversationRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.route(null, null, this);
    }
}
