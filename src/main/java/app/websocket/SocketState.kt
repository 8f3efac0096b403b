package app.websocket

/**
 * A state of the socket state machine.
 */
interface SocketState
