package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A pushed message whose notification was shown, so it is not shown twice. */
@Entity(tableName = "shown_push_messages")
data class ShownPushMessageEntity(
    @PrimaryKey val messageId: Long,
    val conversationId: Long,
    val shownAt: Long,
)
