package app.chat

import app.db.entity.MessageWithAttachments

/** Курсор для позиционной вставки. */
data class Anchor(val conversationId: Long?, val createdAt: Long, val id: Long) {
    /** Индекс первого сообщения не раньше курсора; если такого нет — размер списка. */
    fun findInsertionIndex(list: List<MessageWithAttachments>): Int {
        val index = list.indexOfFirst {
            val message = it.message
            // Ties on createdAt fall to id, e.g. (10,1),(20,2),(20,5) with anchor (20,3) gives 2.
            message.createdAt > createdAt || message.createdAt == createdAt && message.id >= id
        }
        return if (index < 0) list.size else index
    }
}
