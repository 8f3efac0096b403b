/*
 * Models an incoming feed message with optional text, attachment and sender name, plus a bubble
 * position and visibility flags.
 */
package app.chat

data class Theirs(
    override val key: String,
    val text: String?,
    val attachment: AttachmentUi?,
    val senderName: String?,
    val createdAt: Long,
    val run: BubblePosition,
    /** Показывать имя отправителя. */
    val showName: Boolean,
    /** Показывать аватар. */
    val showAvatar: Boolean,
    val showMeta: Boolean,
    /** Сообщение удалено. */
    val deleted: Boolean
) : ChatItem
