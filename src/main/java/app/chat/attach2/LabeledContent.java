/*
 * Composes ChatComponentsKt.Avatar with the captured label and modifier when invoked with a
 * Composer. The constructor takes kind from its last argument, but invoke makes the same Avatar
 * call for kind 0 and for every other kind. In both cases the flags are converted from the fixed
 * value 1, not from a stored field.
 */
package app.chat.attach2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class LabeledContent implements Function2 {
    public final int kind;
    public final String $label;
    public final Modifier $modifier;

    public LabeledContent(String label, Modifier modifier, int avatar, int kind) {
        this.kind = kind;
        this.$label = label;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object contentReceiver, Object uRLEncoder) {
        int kind = this.kind;
        Composer composer = (Composer) contentReceiver;
        switch (kind) {
            case 0: {
                int i2 = ComposeUtils.updateFlags(1);
                ChatComponentsKt.Avatar(this.$label, this.$modifier, composer, i2);
                break;
            }
            default: {
                int i2 = ComposeUtils.updateFlags(1);
                ChatComponentsKt.Avatar(this.$label, this.$modifier, composer, i2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
