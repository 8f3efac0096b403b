/*
 * Disposal hook that halts its cursor controller when it is disposed, whatever kind value it was
 * built with.
 */
package app.core;

public final class StopOnDispose implements u0.e0_2 {
    public final int kind;
    public final CursorController controller;

    public StopOnDispose(CursorController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void dispose() {
        // Every variant stops the controller
        switch (this.kind) {
            case 0:
                this.controller.stop();
                return;
            default:
                this.controller.stop();
                return;
        }
    }
}
