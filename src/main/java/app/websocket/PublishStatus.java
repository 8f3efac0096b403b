/*
 * Effect asking for a SocketStatus to be published. SocketMachine creates one with CLOSED when the
 * desired state is Stopped. Equality compares the enum constants by identity, and the hash is the
 * constant's own hash.
 */
package app.websocket;

public final class PublishStatus implements SocketEffect {
    public final SocketStatus status;

    public PublishStatus(SocketStatus status) {
        this.status = status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PublishStatus)) {
            return false;
        } else {
            return this.status == ((PublishStatus)other).status;
        }
    }

    public int hashCode() {
        return this.status.hashCode();
    }

    public String toString() {
        return "PublishStatus(status=" + this.status + ")";
    }
}
