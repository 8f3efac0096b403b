/*
 * A two-argument composable function that draws one chat item. invoke receives the composer and an
 * Integer of changed flags. By kind it calls ChatMessages.OutgoingMessage for a Mine item,
 * ChatComponentsKt.MessageRow for a Theirs item, or AutoReplySection.autoReplyRow for an
 * AutoReply. The untyped fields carry different arguments per kind and are cast only inside
 * invoke, so an item or argument that does not match kind throws ClassCastException there rather
 * than at construction.
 */
package app.chat;

import app.chat.attach2.AutoReplySection;
import app.chat.attach2.ChatComponentsKt;
import app.chat.ui.ClipboardController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import modifiers.ComposeModifier;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;
import kotlin.Unit;
import theme.ColorPalette;

public final class ContentLambda implements Function2 {

    // 0: outgoing message, 1: incoming message, otherwise: auto reply
    public final int kind;
    public final ChatItem item;


    public final Object callback;
    public final Object data;
    public final Object listener;

    /**
     * Passed unchanged as the float argument of every renderer.
     */
    public final float scale;

    /**
     * Argument order differs from field order: obj2 goes to listener and obj3 to callback.
     */
    public ContentLambda(ChatItem chatItem, Object obj, float f, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.item = chatItem;
        this.data = obj;
        this.scale = f;
        this.listener = obj2;
        this.callback = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Mine mine = (Mine) this.item;
                DateFormatter dateFormatter = (DateFormatter) this.data;
                ColorPalette palette = (ColorPalette) this.listener;
                ClipboardController clipboardController = (ClipboardController) this.callback;
                Composer composeScope = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                ChatMessages.OutgoingMessage(mine, dateFormatter, this.scale, palette, clipboardController, composeScope, flags);
                break;
            }
            case 1: {
                Theirs theirs = (Theirs) this.item;
                String str = (String) this.data;
                Function1 function1 = (Function1) this.listener;
                ComposeModifier composeModifier = (ComposeModifier) this.callback;
                Composer composeScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = ComposeUtils.updateChangedFlags(1);
                ChatComponentsKt.MessageRow(theirs, str, this.scale, function1, composeModifier, composeScope2, flags2);
                break;
            }
            default: {
                AutoReply autoReply = (AutoReply) this.item;
                String str2 = (String) this.data;
                Function1 function12 = (Function1) this.listener;
                ComposeModifier composeModifier2 = (ComposeModifier) this.callback;
                Composer composeScope3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = ComposeUtils.updateChangedFlags(1);
                AutoReplySection.autoReplyRow(autoReply, str2, this.scale, function12, composeModifier2, composeScope3, flags3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
