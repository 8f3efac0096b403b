package sortaccounts;

import app.ui.actions.ListItemInfo;

import java.util.List;

import functions.Function1;

import haptics.Feedback;
import haptics.PlatformFeedback;

import ru.taldebex.ui.sortaccounts.SortAccountRow;
import ru.taldebex.ui.sortaccounts.SortAccountsScreenKt;

import base.Unit;

import runtime.ValueHolder;

/**
 * Starts a drag on a row: haptic feedback, then a snapshot of the rows and the row's current top
 * offset.
 */
public final class SelectRowAction implements Function1 {
    public final Feedback feedback;
    public final SortAccountsState state;
    public final SortAccountRow row;
    public final ValueHolder rowsState;

    public SelectRowAction(Feedback feedback, SortAccountsState sortAccountsState, SortAccountRow sortAccountRow, ValueHolder valueHolder) {
        this.feedback = feedback;
        this.state = sortAccountsState;
        this.row = sortAccountRow;
        this.rowsState = valueHolder;
    }

    public final Object invoke(Object obj) {
        ((PlatformFeedback) this.feedback).perform(0);
        long oid = this.row.getOid();
        List list = SortAccountsScreenKt._access$SortList$lambda$7(this.rowsState);
        SortAccountsState state = this.state;
        // getClass() throws on null, so a null state or list fails here before anything is stored.
        state.getClass();
        list.getClass();
        ListItemInfo item = state.findItemByOid(oid);
        // If the row is not visible, nothing is selected and later drag moves are ignored.
        if (item != null) {
            state.rows.setValue(list);
            state.selectedOid.setValue(Long.valueOf(oid));
            float offset = item.offset;
            state.itemTopOffset.setFloatValue(offset);
            state.dragOffset.setFloatValue(0.0f);
        }
        return Unit.INSTANCE;
    }
}
