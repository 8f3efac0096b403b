/*
 * Holds the arguments of one MessageStatusRow call. When invoked as a Function2 with a Composer as
 * its first argument, it repeats that call with the same message id, timestamp, delivery status
 * and modifier, and returns Unit.
 */
package app.chat.attach2;

import app.chat.DeliveryStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class ChatBubbleContent implements Function2 {
    public final String $messageId;
    public final long $timestamp;
    public final DeliveryStatus $status;
    public final Modifier $modifier;
    public final int $$changed;

    public ChatBubbleContent(String messageId, long timestamp, DeliveryStatus status, Modifier modifier, int changed) {
        this.$messageId = messageId;
        this.$timestamp = timestamp;
        this.$status = status;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object contentReceiver) {
        Composer composer = (Composer) value;
        // Only the first invoke argument is used. The stored flag word gets its lowest bit set
        // before ComposeUtils.updateFlags turns it into the flags for the repeated call, so a
        // stored 4 reaches it as 5.
        int i = ComposeUtils.updateFlags(this.$$changed | 1);
        ChatComponentsKt.MessageStatusRow(this.$messageId, this.$timestamp, this.$status, this.$modifier, composer, i);
        return Unit.INSTANCE;
    }
}
