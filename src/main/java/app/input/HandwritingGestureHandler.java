/*
 * Runs handwriting gestures and gesture previews through n_2.a once an editor state exists.
 * performHandwritingGesture computes an int result and reports it to the caller's IntConsumer. It
 * calls the consumer directly, or posts a DispatchRunnable of kind 0 to the executor when one is
 * given.
 */
package app.input;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import g2.y2_2;

import app.ui.support.u0_2;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import app.input.n_2;

import m0.e0_2;

public final class HandwritingGestureHandler {
    public static final HandwritingGestureHandler INSTANCE = new HandwritingGestureHandler();

    public final void performHandwritingGesture(u0_2 state, e0_2 editable, HandwritingGesture gesture, y2_2 layoutResult, Executor executor, IntConsumer intConsumer, gf.c_2 callback) {
        int result;
        if (state != null) {
            result = n_2.a.i(state, gesture, editable, layoutResult, callback);
        } else {
            // Without a state no gesture runs, and the fixed code 3 is reported instead.
            result = 3;
        }
        if (intConsumer == null) {
            // With no consumer the result is dropped, although the gesture has already been
            // applied.
            return;
        }
        // report the result on the given executor when there is one
        if (executor != null) {
            executor.execute(new DispatchRunnable(result, 0, intConsumer));
        } else {
            intConsumer.accept(result);
        }
    }

    public final boolean performPreviewGesture(u0_2 state, e0_2 editable, PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal) {
        if (state != null) {
            return n_2.a.A(state, gesture, editable, cancellationSignal);
        }
        // With no state there is nothing to preview, so false is returned.
        return false;
    }
}
