/*
 * A Stack meant to hold only StackItem elements. push funnels into pushItem, and the lookup and
 * remove overrides report "not found" for any non-null object of another type without searching.
 */
package app.input2;

import java.util.Stack;

import items.StackItem;

public final class TypedStack extends Stack {
    public final StackItem pushItem(StackItem element) {
        // Pushing null empties the whole stack and returns null instead of storing a null element.
        if (element != null) {
            return (StackItem) super.push(element);
        }
        removeAllElements();
        return null;
    }

    @Override
    public final boolean contains(Object o) {
        // null is still passed on to the superclass search; only non-null foreign types are
        // rejected early.
        if (o == null ? false : !(o instanceof StackItem)) {
            return false;
        }
        return super.contains((StackItem) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (o == null ? false : !(o instanceof StackItem)) {
            return -1;
        }
        return super.indexOf((StackItem) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null ? false : !(o instanceof StackItem)) {
            return -1;
        }
        return super.lastIndexOf((StackItem) o);
    }

    @Override
    public final Object push(Object obj) {
        // A non-StackItem argument fails the cast with ClassCastException before anything is
        // pushed.
        return pushItem((StackItem) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj == null ? false : !(obj instanceof StackItem)) {
            return false;
        }
        return super.remove((StackItem) obj);
    }
}
