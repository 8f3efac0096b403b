/*
 * Event wrapping the Throwable a connection failed with. Equality and hash both delegate to that
 * error, so a null error makes equals and hashCode throw.
 */
package app.websocket;

public final class ConnectionFailed implements SocketEvent {
    public final Throwable error;

    public ConnectionFailed(Throwable error) {
        this.error = error;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof ConnectionFailed && this.error.equals(((ConnectionFailed)other).error);
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return "ConnectionFailed(error=" + this.error + ")";
    }
}
