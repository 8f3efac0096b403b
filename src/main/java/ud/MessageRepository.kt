package ud

import app.sync.MessageCache
import app.sync.MessageStore
import app.sync.SyncRunner
import app.db.entity.AttachmentEntity
import app.db.entity.MessageEntity

class MessageRepository(
    private val database: MessageCache,
    private val messageStore: MessageStore,
    val attachmentStore: SyncRunner,
) {

    /** Wall-clock in millis. */
    val clock: () -> Long = System::currentTimeMillis

    /**
     * Returns the conversation's contactLastSeenAt, or null for an unknown conversation;
     * processPush compares it with message creation times.
     */
    suspend fun fetchLatestMessageId(conversationId: Long): Long? =
        messageStore.getConversation(conversationId)?.contactLastSeenAt

    /** Reply flag, deleted flag and creation time of a stored message, or null if it isn't stored. */
    suspend fun fetchReadState(messageId: Long): ReadState? {
        val msg: MessageEntity = database.getMessage(messageId) ?: return null
        // Type 1, or type 3 with text content, counts as a reply.
        val isIncoming = msg.type == 1 || (msg.type == 3 && msg.contentType == "text")

        return ReadState(isIncoming, msg.isDeleted, createdAt = msg.createdAt)
    }

    /** Recent messages of a conversation, in reverse of the query's order. */
    suspend fun fetchAttachments(conversationId: Long, limit: Int): List<InboxItem> {
        // At most limit rows are requested, then their order is flipped.
        return database.getRecentWithAttachments(conversationId, limit)
            .reversed()
            .map {
                val messageEntity = it.message
                InboxItem(
                    id = messageEntity.id,
                    text = messageEntity.content?.takeIf { content -> content.isNotBlank() },
                    kind = it.attachments.firstOrNull()?.let { attachmentContainer: AttachmentEntity ->
                        if (attachmentContainer.fileType == "image") AttachmentKind.IMAGE else AttachmentKind.FILE
                    },
                    senderName = messageEntity.senderName,
                    createdAt = messageEntity.createdAt
                )
            }
    }
}
