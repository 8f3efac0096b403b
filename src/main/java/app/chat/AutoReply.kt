/*
 * Chat list entry for an automatic reply: its text and creation time.
 */
package app.chat

internal data class AutoReply(
    override val key: String,
    val text: String,
    val createdAt: Long,
) : ChatItem
