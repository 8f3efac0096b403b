/*
 * Status values carried by PublishStatus effects; SocketMachine caches each of the three in a
 * static field.
 */
package app.websocket;

public enum SocketStatus {
    OPENED,
    CLOSED,
    FAILED;
}
