package app.websocket

/**
 * An action the socket state machine asks its client to carry out.
 */
interface SocketEffect
