/*
 * Stores the full argument list of ChatComponentsKt.AttachmentBody and repeats that call when
 * invoked with a Composer. The list runs from the animation flag and attachment UI through the
 * content text, bubble position, delivery info and status to the image loader, the send and retry
 * callbacks and the hint. Nothing is computed at construction; invoke only adds the Composer and
 * the converted flags.
 */
package app.chat.attach2;

import app.chat.AttachmentUi;
import app.chat.BubblePosition;
import app.chat.DeliveryStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import imaging.ImageLoader;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class ComposeMessage implements Function2 {
    public final boolean $animated;
    public final AttachmentUi $files;
    public final String $content;
    public final BubblePosition $contact;
    public final String $deliveryInfo;
    public final boolean $createNew;
    public final DeliveryStatus $label;
    public final float $formattedTimestamp;
    public final ImageLoader $leftConstrained;
    public final Function0 $onSent;
    public final Function1 $onTryAgain;
    public final String $hint;
    public final int $$changed;

    public ComposeMessage(boolean animated, AttachmentUi files, String content, BubblePosition contact,
            String deliveryInfo, boolean createNew, DeliveryStatus label, float formattedTimestamp,
            ImageLoader leftConstrained, Function0 onSent, Function1 onTryAgain, String hint, int changed) {
        this.$animated = animated;
        this.$files = files;
        this.$content = content;
        this.$contact = contact;
        this.$deliveryInfo = deliveryInfo;
        this.$createNew = createNew;
        this.$label = label;
        this.$formattedTimestamp = formattedTimestamp;
        this.$leftConstrained = leftConstrained;
        this.$onSent = onSent;
        this.$onTryAgain = onTryAgain;
        this.$hint = hint;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object object2) {
        Composer composer = (Composer) value;
        // Bit 0 of the stored flags is set before ComposeUtils.updateFlags runs, so a stored 0
        // reaches it as 1. The second invoke argument is ignored, and every call returns Unit.
        int i = ComposeUtils.updateFlags(this.$$changed | 1);
        ChatComponentsKt.AttachmentBody(this.$animated, this.$files, this.$content, this.$contact, this.$deliveryInfo,
                this.$createNew, this.$label, this.$formattedTimestamp, this.$leftConstrained, this.$onSent,
                this.$onTryAgain, this.$hint, composer, i);
        return Unit.INSTANCE;
    }
}
