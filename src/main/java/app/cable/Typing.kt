package app.cable

/**
 * inboxId is nullable, while conversationId and on are always present.
 */
data class Typing(val conversationId: Long, val on: Boolean, val inboxId: Long?) : ServerEvent
