/*
 * Captures every argument of ChatCellsKt.ChatMessageCell, including the link, long-press, reply,
 * delete, copy and edit callbacks, the content lookup and the menu. It replays that call when
 * invoked with a Composer. The constructor only stores values; invoke converts the first flag
 * word, forwards the second as it is and returns Unit.
 */
package app.chat.attach2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import immutable.BusyActions;
import immutable.IdLookup;
import io.github.galvador.bridatec.ui.chat.cells.ChatCellsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class ChatCell implements Function2 {
    public final String $id;
    public final boolean $isMine;
    public final boolean $longMessage;
    public final Function1 $onLinkClicked;
    public final Function0 $onLongPress;
    public final Function0 $onReply;
    public final Function0 $onDelete;
    public final Function0 $onCopy;
    public final Modifier $modifier;
    public final IdLookup $content;
    public final Function1 $onEdit;
    public final BusyActions $menu;
    /**
     * Two flag words are kept because ChatMessageCell takes two. $$changed goes through
     * ComposeUtils.updateFlags, while $$changed1 is passed on unchanged.
     */
    public final int $$changed;
    public final int $$changed1;

    public ChatCell(String id, boolean isMine, boolean longMessage, Function1 onLinkClicked, Function0 onLongPress,
            Function0 onReply, Function0 onDelete, Function0 onCopy, Modifier modifier, IdLookup content,
            Function1 onEdit, BusyActions menu, int changed, int changed1) {
        this.$id = id;
        this.$isMine = isMine;
        this.$longMessage = longMessage;
        this.$onLinkClicked = onLinkClicked;
        this.$onLongPress = onLongPress;
        this.$onReply = onReply;
        this.$onDelete = onDelete;
        this.$onCopy = onCopy;
        this.$modifier = modifier;
        this.$content = content;
        this.$onEdit = onEdit;
        this.$menu = menu;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Bit 0 is set before the conversion, so a stored 6 reaches updateFlags as 7. The second
        // invoke argument plays no part.
        int i = ComposeUtils.updateFlags(this.$$changed | 1);
        ChatCellsKt.ChatMessageCell(this.$id, this.$isMine, this.$longMessage, this.$onLinkClicked, this.$onLongPress,
                this.$onReply, this.$onDelete, this.$onCopy, this.$modifier, this.$content, this.$onEdit, this.$menu,
                composer, i, this.$$changed1);
        return Unit.INSTANCE;
    }
}
