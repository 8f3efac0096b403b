/*
 * Order key for a pending message: its creation time as timestamp and a fixed order of 1, one
 * above PrimaryOrderKey's 0.
 */
package app.chat;

import app.db.entity.PendingMessageEntity;

public final class SecondaryOrderKey implements OrderKey {

    public final PendingMessageEntity message;

    public SecondaryOrderKey(PendingMessageEntity message) {
        message.getClass();
        this.message = message;
    }

    @Override
    public final long timestamp() {
        return message.getCreatedAt();
    }

    @Override
    public final int getOrder() {
        return 1;
    }
}
