/*
 * Target the socket should reach. SocketMachine.desiredEffects branches on the ordinal: Started is
 * 0 and Stopped is 1.
 */
package app.websocket;

public enum DesiredState {
    Started,
    Stopped;
}
