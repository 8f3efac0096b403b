/*
 * Holds the arguments of a ChatCellsKt.AttachmentSheet call and repeats that call when invoked
 * with a Composer. The arguments are an expanded flag, three zero-argument callbacks, an IdLookup,
 * a one-argument callback and a BusyActions value. The fields are stored in constructor parameter
 * order, which matches the order in which AttachmentSheet receives them.
 */
package app.chat.attach2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import immutable.BusyActions;
import immutable.IdLookup;
import io.github.galvador.bridatec.ui.chat.cells.ChatCellsKt;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class ToggleContent implements Function2 {
    public final boolean $expanded;
    public final Function0 $onHide;
    public final Function0 $onSelect;
    public final Function0 $onPick;
    public final IdLookup $menu;
    public final Function1 $onLongClick;
    public final BusyActions $onGo;
    public final int $$changed;

    public ToggleContent(boolean checked, Function0 onHide, Function0 onSelect, Function0 onPick, IdLookup menu,
            Function1 menuActions, BusyActions google, int f) {
        this.$expanded = checked;
        this.$onHide = onHide;
        this.$onSelect = onSelect;
        this.$onPick = onPick;
        this.$menu = menu;
        this.$onLongClick = menuActions;
        this.$onGo = google;
        this.$$changed = f;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Bit 0 of the last constructor argument is forced on here, so a stored 2 reaches
        // ComposeUtils.updateFlags as 3.
        int i = ComposeUtils.updateFlags(this.$$changed | 1);
        ChatCellsKt.AttachmentSheet(this.$expanded, this.$onHide, this.$onSelect, this.$onPick, this.$menu,
                this.$onLongClick, this.$onGo, composer, i);
        return Unit.INSTANCE;
    }
}
