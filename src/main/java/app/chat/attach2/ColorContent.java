package app.chat.attach2;

import core.Unit;
import functions.Function2;
import runtime.ComposeScope;
import runtime.ComposeUtils;

/**
 * Renders AttachmentIconBadge with the captured color; the flags passed are always 1.
 */
public final class ColorContent implements Function2 {
    public final long $color;

    public ColorContent(long color, int constrained) {
        this.$color = color;
    }

    @Override
    public final Object invoke(Object contentReceiver, Object uRLEncoder) {
        ComposeScope composer = (ComposeScope) contentReceiver;
        int i = ComposeUtils.updateFlags(1);
        AttachmentComposeKt.AttachmentIconBadge(this.$color, composer, i);
        return Unit.INSTANCE;
    }
}
