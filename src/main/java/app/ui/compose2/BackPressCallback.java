/*
 * Bridges a back press to a Compose State that holds a no-argument function, reading the state's
 * current value on each press so the latest lambda runs.
 */
package app.ui.compose2;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {
    public final State backState;

    public BackPressCallback(State composeState) {
        // Passing true creates the callback enabled, so it handles back presses as soon as it is
        // added.
        super(true);
        this.backState = composeState;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        ((Function0) this.backState.getValue()).invoke();
    }
}
