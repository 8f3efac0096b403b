package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A queued outbound item: text and/or the path of a locally staged attachment. */
@Entity(tableName = "pending_messages")
data class PendingMessageEntity(
    @PrimaryKey val echoId: String,
    val conversationId: Long?,
    val content: String?,
    val attachmentPath: String?,
    val attachmentMime: String?,
    val kind: String,
    val state: String,
    val createdAt: Long,
    val conversationAttributes: String? = null,
    val posted: Boolean = false,
) {
    // New items start without a conversation, in state QUEUED and not yet posted.
    constructor(
        echoId: String,
        content: String?,
        attachmentPath: String?,
        attachmentMime: String?,
        kind: String,
        createdAt: Long,
        conversationAttributes: String? = null,
    ) : this(
        echoId, null, content, attachmentPath, attachmentMime, kind, "QUEUED", createdAt, conversationAttributes, posted = false
    )
}
