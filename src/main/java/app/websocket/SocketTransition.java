/*
 * Result of one machine step: the SocketState to move to and the list of effects to perform.
 * Equality needs both the states and the effect lists to be equal, and List.equals compares
 * element by element in order. The hash is the state hash times 31 plus the list hash.
 */
package app.websocket;

import java.util.List;

public final class SocketTransition {
    public final List effects;
    public final SocketState state;

    public SocketTransition(SocketState state, List effects) {
        this.state = state;
        this.effects = effects;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SocketTransition)) {
            return false;
        } else {
            SocketTransition transition = (SocketTransition)other;
            if (!this.state.equals(transition.state)) {
                return false;
            } else {
                return this.effects.equals(transition.effects);
            }
        }
    }

    public int hashCode() {
        return this.state.hashCode() * 31 + this.effects.hashCode();
    }

    public String toString() {
        return "SocketTransition(state=" + this.state + ", effects=" + this.effects + ")";
    }
}
