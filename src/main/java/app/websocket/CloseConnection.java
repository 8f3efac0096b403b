/*
 * Effect asking to close the socket. It has no fields, so every instance equals every other and
 * all share hash code 1000, the same code shown in its text.
 */
package app.websocket;

public final class CloseConnection implements SocketEffect {
    public boolean equals(Object other) {
        return this == other || other instanceof CloseConnection;
    }

    public int hashCode() {
        return 1000;
    }

    public String toString() {
        return "CloseConnection(code=1000)";
    }
}
