package app.chat

/** Event of the attach flow, published by the log sender for the chat screen. */
sealed interface AttachEvent

/** The files with these ids were queued for sending. */
data class QueuedEvent(val ids: List<Long>) : AttachEvent

/** Attaching failed; [messageRes] is the string to show. */
data class AttachErrorEvent(val messageRes: Int) : AttachEvent
