/*
 * Resume object for MessageCache.pruneOldest. When resumed it stores the incoming value, sets the
 * sign bit of label, and calls pruneOldest again with its cache, 0L and itself.
 */
package app.sync;

public final class PruneContinuation extends ye.c_2 {
    public int label;
    public final MessageCache cache;
    public MessageCache spilledCache;
    public long spilledLong;
    public Object result;

    public PruneContinuation(MessageCache cache, ye.c_2 continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MessageCache.pruneOldest(this.cache, 0L, this);
    }
}
