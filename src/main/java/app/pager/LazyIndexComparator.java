/*
 * Comparator over MeasuredItem objects that orders them by the index an IndexLookup returns for
 * each item's key; both arguments must be MeasuredItem or the casts throw.
 */
package app.pager;

import java.util.Comparator;

import lazylist.MeasuredItem;

import primitives.PackedFloatPair;

public final class LazyIndexComparator implements Comparator {
    public final int order;
    public final IndexLookup indexMapper;

    public LazyIndexComparator(IndexLookup indexLookup, int i) {
        this.order = i;
        this.indexMapper = indexLookup;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Order 0 compares o1's index with o2's; any other value swaps the two indexes, reversing
        // whatever order 0 produces.
        switch (this.order) {
            case 0:
                Object key1 = ((MeasuredItem) o1).key;
                IndexLookup lookup = this.indexMapper;
                return PackedFloatPair.compare(lookup.getIndex(key1), lookup.getIndex(((MeasuredItem) o2).key));
            default:
                Object key2 = ((MeasuredItem) o2).key;
                IndexLookup lookup2 = this.indexMapper;
                return PackedFloatPair.compare(lookup2.getIndex(key2), lookup2.getIndex(((MeasuredItem) o1).key));
        }
    }
}
