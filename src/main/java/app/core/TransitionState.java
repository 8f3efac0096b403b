/*
 * Exposes a target value, a current value, and a caller-defined equivalence test between any two
 * values.
 */
package app.core;

public interface TransitionState {
    Object getTarget();
    Object getCurrent();
    boolean isEquivalent(Object a, Object b);
}
