/*
 * Event carrying the code a connection closed with. Two events are equal exactly when their codes
 * match, and the hash is the code itself; for example, code 1000 hashes to 1000.
 */
package app.websocket;

public final class ConnectionClosed implements SocketEvent {
    public final int code;

    public ConnectionClosed(int code) {
        this.code = code;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConnectionClosed)) {
            return false;
        } else {
            return this.code == ((ConnectionClosed)other).code;
        }
    }

    public int hashCode() {
        return this.code;
    }

    public String toString() {
        return r0.d_2.g(this.code, "ConnectionClosed(code=", ")");
    }
}
