/*
 * Plain query result row; without @Entity, Room creates no table.
 */
package app.db.entity

data class ConversationSummaryRow(
    val id: Long,
    val status: String,
    val lastActivityAt: Long,
    val lastMessagePreview: String?,
    val unread: Int,
)
