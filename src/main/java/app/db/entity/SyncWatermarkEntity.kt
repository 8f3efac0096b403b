package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The newest message id of a conversation that is known to be synced. */
@Entity(tableName = "sync_watermarks")
data class SyncWatermarkEntity(
    @PrimaryKey val conversationId: Long,
    val syncedThroughId: Long,
)
