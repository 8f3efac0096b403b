/*
 * Room relation result pairing a message with its attachments and echo mapping by message id; echo
 * is null when no row matches.
 */
package app.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class MessageWithAttachments(
    @Embedded val message: MessageEntity,
    @Relation(parentColumn = "id", entityColumn = "messageId")
    val attachments: List<AttachmentEntity>,
    @Relation(parentColumn = "id", entityColumn = "messageId")
    val echo: MessageEchoEntity?,
)
