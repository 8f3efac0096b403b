package app.websocket

/**
 * An input to the socket state machine: a change of the desired state or a socket callback.
 */
interface SocketEvent
