package app.websocket

/**
 * What the socket reports to its listener: a text frame, a close or a failure.
 */
interface WebSocketEvent
