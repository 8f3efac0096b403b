/*
 * Repeats an AttachmentComposeKt.PreparingAttachment call with the captured name, progress value
 * and close callback when invoked with a Composer.
 */
package app.chat.attach2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class TextContent implements Function2 {
    public final String $name;
    public final float $progress;
    public final Function0 $onClose;
    public final int $$changed;

    public TextContent(String alpha, float alphaAtCurrentTime, Function0 onClose, int constrained) {
        this.$name = alpha;
        this.$progress = alphaAtCurrentTime;
        this.$onClose = onClose;
        this.$$changed = constrained;
    }

    @Override
    public final Object invoke(Object contentReceiver, Object uRLEncoder) {
        Composer composer = (Composer) contentReceiver;
        // The stored flags, taken from the constructor's last argument, get bit 0 set before
        // ComposeUtils.updateFlags converts them.
        int i = ComposeUtils.updateFlags(this.$$changed | 1);
        AttachmentComposeKt.PreparingAttachment(this.$name, this.$progress, this.$onClose, composer, i);
        return Unit.INSTANCE;
    }
}
