/*
 * Read-only counterpart of LinkedSetBuilder, with the same first and last ends and the same
 * per-element LinkedNode chain, held in final fields over a vf.d_2 map. contains goes straight to
 * the map, while iteration is handed to PersistentSetIterator starting at first. EMPTY uses
 * yf.b_2.a for both ends.
 */
package app.collections;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import app.collections.iterators.PersistentSetIterator;

public final class PersistentLinkedSet extends te.i implements tf.c_2 {
    public static final PersistentLinkedSet EMPTY;
    public final Object first;
    public final Object last;
    public final vf.d_2 map;

    static {
        // requireNonNull makes class initialization fail if vf.d_2.v is null.
        vf.d_2 emptyMap = Objects.requireNonNull(vf.d_2.v);
        yf.b_2 sharedNull = yf.b_2.a;
        EMPTY = new PersistentLinkedSet(sharedNull, sharedNull, emptyMap);
    }

    public PersistentLinkedSet(Object firstNode, Object lastNode, vf.d_2 backingMap) {
        super();
        this.first = firstNode;
        this.last = lastNode;
        this.map = backingMap;
    }

    @Override
    public final int b() {
        return map.c();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        // A size mismatch with any Set returns false before elements are compared.
        if (b() != ((Set)other).size()) {
            return false;
        }
        // Works like LinkedSetBuilder.equals, but compares from map.t and uses its own xf.b_2
        // fields.
        if (other instanceof PersistentLinkedSet) {
            return map.t.g(((PersistentLinkedSet)other).map.t, xf.b_2.v);
        }
        if (other instanceof LinkedSetBuilder) {
            return map.t.g(((LinkedSetBuilder)other).map.v, xf.b_2.w);
        }
        return super.equals(other);
    }

    @Override
    public final Iterator iterator() {
        vf.d_2 iteratorMap = this.map;
        Object start = this.first;
        return new PersistentSetIterator(start, iteratorMap, 2);
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsKey(element);
    }
}
