/*
 * Room table of attachments owned by messages, indexed by messageId.
 */
package app.db.entity

import androidx.room.Entity
import androidx.room.Index

/** One attachment of a message. */
@Entity(
    tableName = "attachments",
    primaryKeys = ["messageId", "id"],
    indices = [Index("messageId")],
)
/**
 * Key (messageId, id) lets equal ids recur under different messages.
 */
data class AttachmentEntity(
    val id: Long,
    val messageId: Long,
    val fileType: String?,
    val dataUrl: String?,
    val thumbUrl: String?,
    val fileSize: Long?,
    val width: Int?,
    val height: Int?,
)
