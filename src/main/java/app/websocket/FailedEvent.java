/*
 * Input wrapping an Exception. It equals another FailedEvent only when the two errors are equal
 * and hashes as the error, so a null error makes equals and hashCode throw.
 */
package app.websocket;

public final class FailedEvent implements SocketInput {
    public final Exception error;

    public FailedEvent(Exception e) {
        this.error = e;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof FailedEvent && this.error.equals(((FailedEvent)other).error);
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return "Failed(error=" + this.error + ")";
    }
}
