package app.chat

/** Вопрос опроса в ленте. */
data class Survey(
    override val key: String,
    val messageId: Long,
    val conversationId: Long,
    val prompt: String,
    val display: EmojiMode,
    val answeredRating: Int?,
    val closedHint: Boolean,
    val createdAt: Long
) : ChatItem
