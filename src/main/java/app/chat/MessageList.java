/*
 * One page of chat items with a refreshing flag and a cursor string; a null items list throws at
 * construction.
 */
package app.chat;

import java.util.List;

public final class MessageList {

    public final List items;
    public final boolean isRefreshing;
    public final String nextCursor;

    public MessageList(List items, boolean z, String str) {
        items.getClass();
        this.items = items;
        this.isRefreshing = z;
        this.nextCursor = str;
    }
}
