/*
 * Resume object for MessageCache.groupByTimestamp. It keeps the cache it was built for, plus
 * fields of collection, list, conversation, iterator and cache types. When resumed it stores the
 * incoming value, sets the sign bit of label, and calls groupByTimestamp again with itself last.
 */
package app.sync;

import app.db.entity.ConversationEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MessageSyncContinuation extends ye.c_2 {
    public Collection spilledCollection;
    public Object result;
    public int label;
    public final MessageCache cache;
    public List spilledList;
    public ConversationEntity spilledConversation;
    public MessageCache spilledCache0;
    public Iterator iterator;
    public MessageCache spilledCache1;
    public Object spilledObject0;
    public Object spilledObject1;

    public MessageSyncContinuation(MessageCache cache, ye.c_2 continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.cache.groupByTimestamp(null, null, null, this);
    }
}
