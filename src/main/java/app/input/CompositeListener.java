/*
 * Passes one event to every listener in the stored array, in array order; the array is kept as
 * given.
 */
package app.input;

public final class CompositeListener implements u2.i {
    public final u2.i[] listeners;

    @Override
    public final void a(i9.j_2 event) {
        u2.i[] listeners = this.listeners;
        for (u2.i listener : listeners) {
            listener.a(event);
        }
    }

    public CompositeListener(u2.i[] listeners) {
        this.listeners = listeners;
    }
}
