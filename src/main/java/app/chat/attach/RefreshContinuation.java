/*
 * Keeps the locals of ConversationRouter.refresh while it is suspended: two saved arguments, the
 * sink, the completion handler, the batch, the notifications entity and a timestamp, plus the
 * resume label. On resume the result is stored and refresh is called again with null arguments and
 * this object.
 */
package app.chat.attach;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.semaphore.CompletionHandler;
import app.semaphore.SuspendingSink;
import bridatec.BridatecNotifications;
import sync.SyncBatch;

public final class RefreshContinuation extends ContinuationImpl {

    public final ConversationRouter owner;
    public Object first;
    public Object second;
    public SuspendingSink source;
    public CompletionHandler flow;
    public SyncBatch request;
    public BridatecNotifications entity;
    public long timestamp;
    public Object result;
    public int label;

    public RefreshContinuation(ConversationRouter conversationRouter, ContinuationImpl continuation) {
        super(continuation);
        owner = conversationRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.refresh(null, null, this);
    }
}
