/*
 * Event reporting a new DesiredState target. Equality compares the enum constants by identity,
 * which is enough because each constant exists only once, and the hash is taken from that
 * constant.
 */
package app.websocket;

public final class DesiredChanged implements SocketEvent {
    public final DesiredState desired;

    public DesiredChanged(DesiredState desired) {
        this.desired = desired;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DesiredChanged)) {
            return false;
        } else {
            return this.desired == ((DesiredChanged)other).desired;
        }
    }

    public int hashCode() {
        return this.desired.hashCode();
    }

    public String toString() {
        return "DesiredChanged(desired=" + this.desired + ")";
    }
}
