/*
 * Conversation that nests a MessageDto list and a ContactDto; every field defaults to null, so
 * sparse responses still decode.
 */
package app.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConversationDto(
    val id: Long? = null,
    val uuid: String? = null,
    val inboxId: Long? = null,
    val status: String? = null,
    val contactLastSeenAt: Long? = null,
    val agentLastSeenAt: Long? = null,
    val messages: List<MessageDto>? = null,
    val contact: ContactDto? = null,
)
