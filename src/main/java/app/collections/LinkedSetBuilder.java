/*
 * Mutable builder for an insertion-ordered set. Each element is a key in map, and its value is a
 * LinkedNode naming the previous and next element, while first and last hold the two ends of that
 * chain. The value yf.b_2.a stands in for a missing neighbour, and for first and last when the
 * builder is empty. add appends at last, and remove splices an element out by rewriting its
 * neighbours' nodes, so order is kept without any index. Any change sets source to null, dropping
 * the set the builder was created from.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class LinkedSetBuilder extends te.h_2 implements Collection, hf.b_2 {
    public Object first;
    public Object last;
    public final vf.f_2 map;
    public PersistentLinkedSet source;

    public LinkedSetBuilder(PersistentLinkedSet set) {
        super(0);
        // Starts from the given set's ends and wraps its map in a new vf.f_2, keeping the set in
        // source until the first change.
        this.source = set;
        this.first = set.first;
        this.last = set.last;
        vf.d_2 orderedMap = set.map;
        this.map = new vf.f_2(orderedMap);
    }

    @Override
    public final boolean add(Object element) {
        vf.f_2 builderMap = this.map;
        // Duplicates return false and leave source and the order untouched.
        if (builderMap.containsKey(element)) {
            return false;
        }
        this.source = null;
        boolean isEmpty = isEmpty();
        yf.b_2 sentinel = yf.b_2.a;
        if (isEmpty) {
            this.first = element;
            this.last = element;
            builderMap.put(element, new LinkedNode(sentinel, sentinel));
            return true;
        } else {
            // Rewrites the old last node with its prev unchanged and element as its next, then
            // gives element a node pointing back to the old last. For example, appending c to a,b
            // makes b's next c and c's prev b.
            Object trailingKey = builderMap.get(this.last);
            // getClass() throws NullPointerException if last has no node, which would mean the
            // chain and the map disagree.
            trailingKey.getClass();
            Object newPrev = ((LinkedNode)trailingKey).prev;
            builderMap.put(this.last, new LinkedNode(newPrev, element));
            builderMap.put(element, new LinkedNode(this.last, sentinel));
            this.last = element;
            return true;
        }
    }

    @Override
    public final void clear() {
        vf.f_2 persistentOrderedMapBuilder = this.map;
        // source is dropped only when something was actually removed, so clearing an empty builder
        // keeps it.
        if (!persistentOrderedMapBuilder.isEmpty()) {
            this.source = null;
        }
        persistentOrderedMapBuilder.clear();
        yf.b_2 nullSentinel = yf.b_2.a;
        this.first = nullSentinel;
        this.last = nullSentinel;
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        // b() serves as this set's size here; a size mismatch rules out equality before any
        // elements are compared.
        if (b() != ((Set)other).size()) {
            return false;
        }
        // For two ordered sets, the other side's backing map is passed to map.v.g, with a
        // different xf.b_2 field for each pairing; any other Set falls back to super.equals.
        if (other instanceof PersistentLinkedSet) {
            return map.v.g(((PersistentLinkedSet)other).map.t, xf.b_2.x);
        }
        if (other instanceof LinkedSetBuilder) {
            return map.v.g(((LinkedSetBuilder)other).map.v, xf.b_2.y);
        }
        return super.equals(other);
    }

    @Override
    public final Iterator iterator() {
        return new xf.e_2(this);
    }

    @Override
    public final int b() {
        return map.c();
    }

    @Override
    public final boolean remove(Object element) {
        vf.f_2 builderMap = this.map;
        // A null result means the element was absent; then nothing changes, including source.
        Object predecessorToUpdate = builderMap.remove(element);
        if (predecessorToUpdate == null) {
            return false;
        }
        Object predecessorToRemove = ((LinkedNode)predecessorToUpdate).next;
        Object predecessor = ((LinkedNode)predecessorToUpdate).prev;
        this.source = null;
        yf.b_2 sentinel = yf.b_2.a;
        // Links the previous element forward to the removed element's next; with no previous
        // element, that next becomes first.
        if (predecessor != sentinel) {
            Object nextNode = builderMap.get(predecessor);
            nextNode.getClass();
            Object nodeToUpdatePrev = ((LinkedNode)nextNode).prev;
            builderMap.put(predecessor, new LinkedNode(nodeToUpdatePrev, predecessorToRemove));
        } else {
            this.first = predecessorToRemove;
        }
        // Links the next element back to the removed element's prev; with no next element, that
        // prev becomes last. Removing b from a,b,c gives a.next = c and c.prev = a; removing the
        // sole element sets both ends to yf.b_2.a.
        if (predecessorToRemove != sentinel) {
            Object nextNode2 = builderMap.get(predecessorToRemove);
            nextNode2.getClass();
            Object newNext = ((LinkedNode)nextNode2).next;
            builderMap.put(predecessorToRemove, new LinkedNode(predecessor, newNext));
        } else {
            this.last = predecessor;
        }
        return true;
    }
}
