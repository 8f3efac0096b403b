/*
 * Resume object for MessageCache.updateMessage. It remembers the cache it was built for, and when
 * resumed it stores the incoming value and calls that method again with itself as the last
 * argument.
 */
package app.sync;

public final class ConversationContinuation extends ye.c_2 {
    public Object result;
    public int label;
    public final MessageCache cache;
    public MessageCache spilledCache;
    public Object spilledObject0;
    public String spilledString;
    public Object spilledObject1;

    public ConversationContinuation(MessageCache cache, ye.c_2 continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return MessageCache.updateMessage(this.cache, null, null, null, this);
    }
}
