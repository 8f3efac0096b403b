/*
 * Event asking for a reconnect, with a reason string. Two are equal when their reasons are equal
 * text and the hash is the string's hash, so separate objects with the same reason collapse in a
 * set.
 */
package app.websocket;

public final class ForceReconnect implements SocketEvent {
    public final String reason;

    public ForceReconnect(String reason) {
        this.reason = reason;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof ForceReconnect && this.reason.equals(((ForceReconnect)other).reason);
    }

    public int hashCode() {
        return this.reason.hashCode();
    }

    public String toString() {
        return "ForceReconnect(reason=" + this.reason + ")";
    }
}
