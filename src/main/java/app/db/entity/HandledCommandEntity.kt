package app.db.entity

import androidx.room.Entity

/** Record of a handled command; keyed by ([messageId], [decision]). */
@Entity(tableName = "handled_commands", primaryKeys = ["messageId", "decision"])
data class HandledCommandEntity(
    val messageId: Long,
    val decision: String,
    val at: Long,
)
