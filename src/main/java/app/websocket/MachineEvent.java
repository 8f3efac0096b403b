/*
 * Input that lifts a SocketEvent into the MachineInput type. Equality and hash delegate to the
 * wrapped event, so two wrappers of equal events are equal.
 */
package app.websocket;

public final class MachineEvent implements MachineInput {
    public final SocketEvent event;

    public MachineEvent(SocketEvent event) {
        this.event = event;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof MachineEvent && this.event.equals(((MachineEvent)other).event);
    }

    public int hashCode() {
        return this.event.hashCode();
    }

    public String toString() {
        return "Machine(event=" + this.event + ")";
    }
}
