/*
 * Models an own message as a feed item: optional text or attachment, delivery status, bubble
 * position and creation time.
 */
package app.chat

import app.echo.FailureKind

data class Mine(
    override val key: String,
    val echoId: String?,
    val text: String?,
    val attachment: AttachmentUi?,
    val status: DeliveryStatus,
    val createdAt: Long,
    val run: BubblePosition,
    val showMeta: Boolean,
    /** Сообщение удалено. */
    val deleted: Boolean,
    /** Причина неудачной отправки. */
    val failure: FailureKind?
) : ChatItem
