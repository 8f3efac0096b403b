/*
 * Holds a list of items and hands out read-only copies of it.
 */
package app.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SnapshotList {
    public int capacity;
    public final ArrayList items;

    public SnapshotList() {
        this.items = new ArrayList();
        this.capacity = 128;
    }

    public SnapshotList(ArrayList arrayList) {
        this.items = arrayList;
    }

    /**
     * The copy is made under the lock, so the returned list is unaffected by later changes to
     * items.
     */
    public synchronized List snapshot() {
        return Collections.unmodifiableList(new ArrayList(this.items));
    }
}
