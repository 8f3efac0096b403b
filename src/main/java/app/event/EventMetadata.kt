/*
 * Holds a session id, a timestamp and a map of additional custom keys.
 */
package app.event

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<*, *>,
)
