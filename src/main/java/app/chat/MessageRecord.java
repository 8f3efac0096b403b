/*
 * A chat record for one message, holding key, title, text, time, attachment, delivery status,
 * entity, an optional URL and reaction, and an edited flag; the int mask decides which optional
 * values are dropped.
 */
package app.chat;

import app.echo.FailureKind;
import app.db.entity.MessageEntity;

public final class MessageRecord implements ChatRecord {

    public final String key;
    public final String text;
    public final long createdAt;
    public final DeliveryStatus status;
    public final AttachmentUi type;
    public final String title;
    public final FailureKind reaction;
    public final MessageEntity sender;
    public final String attachmentUrl;

    public final boolean isEdited;

    // Bits of the mask mark arguments that take their default value.
    public MessageRecord(String str, String str2, long j, String str3, AttachmentUi attachment, DeliveryStatus deliveryStatus, MessageEntity messageEntity, String str4, FailureKind failureKind, int i) {
        // Bit 128 clears attachmentUrl and bit 512 clears reaction; isEdited has no argument and
        // is true unless bit 256 is set, so mask 384 gives a null URL and isEdited false.
        str4 = (i & 128) != 0 ? null : str4;
        boolean z = (i & 256) == 0;
        failureKind = (i & 512) != 0 ? null : failureKind;
        this.key = str;
        // Argument two becomes title and argument four becomes text.
        this.title = str2;
        this.createdAt = j;
        this.text = str3;
        this.type = attachment;
        this.status = deliveryStatus;
        this.sender = messageEntity;
        this.attachmentUrl = str4;
        this.isEdited = z;
        this.reaction = failureKind;
    }
}
