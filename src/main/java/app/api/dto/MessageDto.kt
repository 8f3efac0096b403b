package app.api.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field defaults to null, so absent keys decode as null rather than failing. echoId comes
 * back on messages this client posted, and attachments nest AttachmentDto.
 */
@Serializable
data class MessageDto(
    val id: Long? = null,
    val content: String? = null,
    val messageType: Int? = null,
    val contentType: String? = null,
    val contentAttributes: JsonObject? = null,
    val createdAt: Long? = null,
    val conversationId: Long? = null,
    val inboxId: Long? = null,
    val echoId: String? = null,
    val attachments: List<AttachmentDto>? = null,
    val sender: SenderDto? = null,
)
