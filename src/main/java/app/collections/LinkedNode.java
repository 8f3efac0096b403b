/*
 * Immutable pair of neighbour references that links one element to the elements before and after
 * it in an ordered chain.
 */
package app.collections;

public final class LinkedNode {
    public final Object next;
    public final Object prev;

    public LinkedNode(Object prev, Object next) {
        this.prev = prev;
        this.next = next;
    }
}
