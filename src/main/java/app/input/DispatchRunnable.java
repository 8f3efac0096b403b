/*
 * Runnable that hands its stored int to a target chosen by kind. Kind 0 calls accept on an
 * IntConsumer, kind 1 calls i on a t3.b_2, and any other kind moves a SideSheetBehavior's view.
 * HandwritingGestureHandler uses kind 0 to deliver a gesture result on an executor.
 */
package app.input;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.function.IntConsumer;

public final class DispatchRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((IntConsumer) this.target).accept(this.value);
                return;
            case 1:
                t3.b_2 screencastCollector = (t3.b_2) this.target;
                screencastCollector.i(this.value);
                return;
            default:
                SideSheetBehavior sideSheet = (SideSheetBehavior) this.target;
                View sheetView = (View) sideSheet.p.get();
                // When p yields no view, the run does nothing.
                if (sheetView != null) {
                    sideSheet.t(sheetView, this.value, false);
                    return;
                }
                return;
        }
    }

    /**
     * The argument order is value, kind, target, which differs from the field order.
     */
    public DispatchRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
