package ud

/** A chat message push (payload version 1): where the message is, when it was made, and its preview. */
data class PushPayload(
    val inboxId: Long,
    val contactId: Long,
    val conversationId: Long,
    val messageId: Long,
    val createdAt: Long,
    val preview: String?,
) {
    // The preview is message text; it stays out of logs.
    override fun toString(): String = "PushPayload(conv=$conversationId, msg=$messageId)"
}

/** A push whose required [key] is missing or not valid. */
data class MissingKey(val key: String)

/** A push of a type that this version does not know; [version] is its payload version. */
data class InvalidRecord(val version: Int)

/** The positive id under [key], or null when it is missing, not a number or below 1. */
internal fun parseId(key: String, values: Map<String, String?>): Long? =
    values[key]?.trim()?.toLongOrNull()?.takeIf { it >= 1L }
