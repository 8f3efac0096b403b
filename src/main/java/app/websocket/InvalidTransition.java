/*
 * Effect recording that an event reached a state with no valid transition, holding both as names.
 * The constructor takes the state first and the event second. Equality checks the state and then
 * the event, and the hash is the state hash times 31 plus the event hash.
 */
package app.websocket;

public final class InvalidTransition implements SocketEffect {
    public final String event;
    public final String state;

    public InvalidTransition(String state, String event) {
        this.state = state;
        this.event = event;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InvalidTransition)) {
            return false;
        } else {
            InvalidTransition transition = (InvalidTransition)other;
            if (!this.state.equals(transition.state)) {
                return false;
            } else {
                return this.event.equals(transition.event);
            }
        }
    }

    public int hashCode() {
        return this.state.hashCode() * 31 + this.event.hashCode();
    }

    public String toString() {
        // The text begins with LogInvalidTransition rather than the class name, so searches in the
        // output must use that prefix.
        return "LogInvalidTransition(state=" + this.state + ", event=" + this.event + ")";
    }
}
