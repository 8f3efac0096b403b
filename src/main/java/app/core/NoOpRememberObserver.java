/*
 * Disposal callback whose dispose method does nothing.
 */
package app.core;

public final class NoOpRememberObserver implements u0.e0_2 {
    @Override
    public final void dispose() {}
}
