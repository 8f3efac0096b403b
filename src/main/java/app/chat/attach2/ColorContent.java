/*
 * A Function2 that composes AttachmentIconBadge with the captured color. It passes on the Composer
 * it receives, with flags converted from the fixed value 1.
 */
package app.chat.attach2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class ColorContent implements Function2 {
    public final long $color;

    public ColorContent(long color, int constrained) {
        this.$color = color;
    }

    @Override
    public final Object invoke(Object contentReceiver, Object uRLEncoder) {
        Composer composer = (Composer) contentReceiver;
        int i = ComposeUtils.updateFlags(1);
        AttachmentComposeKt.AttachmentIconBadge(this.$color, composer, i);
        return Unit.INSTANCE;
    }
}
