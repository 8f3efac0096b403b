/*
 * Room table of chat messages, indexed by conversationId; the companion rebuilds a message under
 * another conversation.
 */
package app.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "messages", indices = [Index("conversationId")])
data class MessageEntity(
    @PrimaryKey val id: Long,
    val conversationId: Long,
    val content: String?,
    val type: Int,
    val contentType: String,
    val createdAt: Long,
    val isMine: Boolean,
    val isDeleted: Boolean,
    val senderName: String?,
    val senderType: String?,
    val surveyDisplay: String?,
    val surveyRating: Int?,
) {
    /**
     * withConversationId passes all twelve fields by position, so any added, removed or reordered
     * constructor parameter must be mirrored here; it returns a new instance and leaves the given
     * one unchanged.
     */
    companion object {
        /** Same entity, bound to another conversation. */
        fun withConversationId(message: MessageEntity, conversationId: Long) = MessageEntity(
            message.id, conversationId, message.content, message.type, message.contentType, message.createdAt,
            message.isMine, message.isDeleted, message.senderName, message.senderType, message.surveyDisplay, message.surveyRating,
        )
    }
}
