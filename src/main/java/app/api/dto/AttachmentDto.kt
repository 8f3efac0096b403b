package app.api.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode as null rather than failing.
 */
@Serializable
data class AttachmentDto(
    val id: Long? = null,
    val messageId: Long? = null,
    val fileType: String? = null,
    val extension: String? = null,
    val dataUrl: String? = null,
    val thumbUrl: String? = null,
    val fileSize: Long? = null,
    val width: Int? = null,
    val height: Int? = null,
    val fallbackTitle: String? = null,
)
