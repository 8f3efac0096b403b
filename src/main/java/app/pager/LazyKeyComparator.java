/*
 * Comparator over MeasuredItem objects that orders them by the index a KeyIndexMap returns for
 * each item's key.
 */
package app.pager;

import java.util.Comparator;

import lazylist.MeasuredItem;

import primitives.PackedFloatPair;

public final class LazyKeyComparator implements Comparator {
    public final int order;
    public final KeyIndexMap keyMapper;

    public LazyKeyComparator(KeyIndexMap keyIndexMap, int i) {
        this.order = i;
        this.keyMapper = keyIndexMap;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Order 0 compares o1's index with o2's; any other value swaps them. With NoOpHandle as
        // the map, every key maps to -1.
        switch (this.order) {
            case 0:
                Object key1 = ((MeasuredItem) o1).key;
                KeyIndexMap map = this.keyMapper;
                return PackedFloatPair.compare(map.getIndex(key1), map.getIndex(((MeasuredItem) o2).key));
            default:
                Object key2 = ((MeasuredItem) o2).key;
                KeyIndexMap map2 = this.keyMapper;
                return PackedFloatPair.compare(map2.getIndex(key2), map2.getIndex(((MeasuredItem) o1).key));
        }
    }
}
