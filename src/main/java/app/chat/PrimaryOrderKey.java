/*
 * Order key for a stored message: its creation time as timestamp and a fixed order of 0; a null
 * message is rejected with NullPointerException.
 */
package app.chat;

import app.db.entity.MessageWithAttachments;

public final class PrimaryOrderKey implements OrderKey {

    public final MessageWithAttachments message;

    public PrimaryOrderKey(MessageWithAttachments message) {
        message.getClass();
        this.message = message;
    }

    @Override
    public final long timestamp() {
        return this.message.getMessage().getCreatedAt();
    }

    @Override
    public final int getOrder() {
        return 0;
    }
}
