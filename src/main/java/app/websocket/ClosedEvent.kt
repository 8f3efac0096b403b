/*
 * Carries a WebSocket close code and reason as one event.
 */
package app.websocket

data class ClosedEvent(
    val code: Int,
    val reason: String
) : WebSocketEvent {
    override fun toString(): String = "Closed(code=$code, reason=$reason)"
}
