/*
 * Passes each observed value to the one-argument function currently held in a Compose State,
 * reading the state anew on each change.
 */
package app.ui.compose2;

import androidx.compose.runtime.State;

import app.random.ValueObserver;

import kotlin.jvm.functions.Function1;

public final class StateValueObserver implements ValueObserver {
    public final State state;

    public StateValueObserver(State composeState) {
        this.state = composeState;
    }

    @Override
    public void onChanged(Object obj) {
        ((Function1) this.state.getValue()).invoke(obj);
    }
}
