/*
 * Long-press handler that starts a drag. After haptic feedback it looks up the pressed row among
 * the visible list items. If the row is found, it stores a snapshot of the row list, the row's
 * oid, its layout top and a zero drag offset in SortAccountsState, which DragMoveAction then
 * updates and ConfirmOrderAction clears.
 */
package sortaccounts;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import ru.taldebex.ui.sortaccounts.SortAccountRow;

import kotlin.Unit;

public final class SelectRowAction implements Function1<Offset, Unit> {
    public final HapticFeedback feedback;
    public final SortAccountsState state;
    public final SortAccountRow row;
    public final Function0<List<SortAccountRow>> rowsState;

    public SelectRowAction(HapticFeedback feedback, SortAccountsState sortAccountsState, SortAccountRow sortAccountRow, Function0<List<SortAccountRow>> valueHolder) {
        this.feedback = feedback;
        this.state = sortAccountsState;
        this.row = sortAccountRow;
        this.rowsState = valueHolder;
    }

    public final Unit invoke(Offset obj) {
        SortAccountsReorderKt.performLongPress(this.feedback);
        long oid = this.row.getOid();
        List list = this.rowsState.invoke();
        SortAccountsState state = this.state;
        // getClass on state and on list throws NullPointerException for a null before any state is
        // written.
        state.getClass();
        list.getClass();
        LazyListItemInfo item = state.findItemByOid(oid);
        // A row outside the visible items starts no drag, though the feedback has already played.
        if (item != null) {
            state.rows.setValue(list);
            state.selectedOid.setValue(Long.valueOf(oid));
            float offset = item.getOffset();
            state.itemTopOffset.setFloatValue(offset);
            state.dragOffset.setFloatValue(0.0f);
        }
        return Unit.INSTANCE;
    }
}
