/*
 * Value type holding an attachment's name, byte size and optional caption.
 */
package app.chat

data class AttachConfirmFile(
    val name: String,
    val sizeBytes: Long,
    val caption: String? = null,
)
