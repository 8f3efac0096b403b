/*
 * Resume object for MessageCache.deleteRange. When resumed it stores the incoming value, sets the
 * sign bit of label, and calls deleteRange again with 0L, 0L and itself.
 */
package app.sync;

public final class ReplyContinuation extends ye.c_2 {
    public int label;
    public final MessageCache cache;
    public long spilledLong0;
    public long spilledLong1;
    public Object result;

    public ReplyContinuation(MessageCache cache, ye.c_2 continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.cache.deleteRange(0L, 0L, this);
    }
}
