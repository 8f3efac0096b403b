/*
 * Adapts a single ChatItem to the ChatRecord type.
 */
package app.chat;

public final class KeyedItemWrapper implements ChatRecord {

    public final ChatItem item;

    public KeyedItemWrapper(ChatItem item) {
        this.item = item;
    }
}
