/*
 * Repeats a ChatComponentsKt.OutgoingMessage call when invoked with a Composer. It uses the
 * captured message, content string, float value, two one-argument callbacks and modifier.
 */
package app.chat.attach2;

import app.chat.Mine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class SendMenuContent implements Function2 {
    public final Mine $owner;
    public final String $content;
    public final float $messageText_2;
    public final Function1 $selectKeys;
    public final Function1 $onClick;
    public final Modifier $modifier;

    public SendMenuContent(Mine owner, String content, float text, Function1 selectKeys, Function1 searchPopup,
            Modifier modifier, int long2) {
        this.$owner = owner;
        this.$content = content;
        this.$messageText_2 = text;
        this.$selectKeys = selectKeys;
        this.$onClick = searchPopup;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object value, Object URLEncoder) {
        Composer composer = (Composer) value;
        // The constructor's last int is not kept, so the flags here come from the fixed value 1.
        // The second invoke argument is ignored.
        int i = ComposeUtils.updateFlags(1);
        ChatComponentsKt.OutgoingMessage(this.$owner, this.$content, this.$messageText_2, this.$selectKeys,
                this.$onClick, this.$modifier, composer, i);
        return Unit.INSTANCE;
    }
}
