/*
 * Immutable display data for an attachment, where size and dimensions may be absent.
 */
package app.chat

data class AttachmentUi(
    val source: String,
    val isLocal: Boolean,
    val isImage: Boolean,
    val thumbnail: String?,
    val name: String,
    val sizeBytes: Long?,
    val width: Int?,
    val height: Int?
)
