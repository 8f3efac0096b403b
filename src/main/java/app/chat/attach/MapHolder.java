/*
 * ValueHolder variant carrying a Map of entries, set once at construction.
 */
package app.chat.attach;

import java.util.Map;

public final class MapHolder implements ValueHolder {
    public final Map entries;

    public MapHolder(Map map) {
        this.entries = map;
    }
}
