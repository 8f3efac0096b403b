package ud

/** A recent message as a notification lists it. */
data class InboxItem(
    val id: Long,
    val text: String?,
    val kind: AttachmentKind?,
    val senderName: String?,
    val createdAt: Long,
)

/** What the first attachment of a message is. */
enum class AttachmentKind {
    IMAGE,
    FILE,
}

/** Of a stored message: whether it is a reply to the contact, whether it was deleted, and when it was made. */
data class ReadState(val isIncoming: Boolean, val isDeleted: Boolean, val createdAt: Long)
