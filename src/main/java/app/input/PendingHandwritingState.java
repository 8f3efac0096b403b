/*
 * Holds an atomic reference that starts as null and a float holder from u0.d_2.I that starts at 0.
 */
package app.input;

import java.util.concurrent.atomic.AtomicReference;

import u0.x0_2;

public final class PendingHandwritingState {
    public final AtomicReference pending = new AtomicReference(null);
    public final x0_2 progress = u0.d_2.I(Float.valueOf(0.0f));

    public PendingHandwritingState() {
    }
}
