package app.db.entity

import androidx.room.Entity

/** Maps a server message to our client echo_id. */
@Entity(tableName = "message_echoes", primaryKeys = ["messageId"])
data class MessageEchoEntity(
    val messageId: Long,
    val echoId: String,
)
