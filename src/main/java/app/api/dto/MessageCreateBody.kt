package app.api.dto

import kotlinx.serialization.Serializable

/**
 * A text message; echoId lets the client match the created message when it comes back.
 */
@Serializable
data class MessageCreateBody(
    val content: String,
    val echoId: String? = null,
)
