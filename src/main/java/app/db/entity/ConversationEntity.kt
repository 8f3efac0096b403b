/*
 * Room table of conversations keyed by id, holding last-seen and last-activity timestamps.
 */
package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "conversations")
data class ConversationEntity(
    @PrimaryKey val id: Long,
    val inboxId: Long,
    val status: String,
    val contactLastSeenAt: Long,
    val agentLastSeenAt: Long,
    val lastActivityAt: Long,
)
