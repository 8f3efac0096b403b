/*
 * Resume object for MessageCache.syncWindow. It holds its cache, and when resumed it stores the
 * incoming value, sets the sign bit of label, and calls syncWindow again with itself as the last
 * argument.
 */
package app.sync;

import java.util.Iterator;

public final class MessageListContinuation extends ye.c_2 {
    public Object result;
    public int label;
    public final MessageCache cache;
    public Long spilledId;
    public MessageCache spilledCache;
    public Iterator iterator;
    public Object spilledObject0;
    public long spilledLong;
    public Object spilledObject1;

    public MessageListContinuation(MessageCache cache, ye.c_2 continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.cache.syncWindow(0L, null, null, null, this);
    }
}
