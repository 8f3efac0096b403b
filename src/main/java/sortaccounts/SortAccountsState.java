package sortaccounts;

import app.ui.actions.ListItemInfo;
import app.ui.actions.PagesRepository;
import context.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import ru.taldebex.ui.sortaccounts.SortAccountRow;

import collections.CollectionUtils;

import runtime.ComposeStateKeys;
import runtime.ComposeUtils;
import runtime.FloatState;
import runtime.PagerHost;

/**
 * Holds drag-to-reorder state: a snapshot of the rows, the selected oid, the row's top offset at
 * pick-up, and the drag distance accumulated since then.
 */
public final class SortAccountsState {
    public final PagerHost selectedOid;
    public final PagesRepository scrollState;
    public final PagerHost rows;
    public final CoroutineScope scope;
    public final FloatState itemTopOffset;
    public final FloatState dragOffset;

    public SortAccountsState(PagesRepository scrollState, CoroutineScope scope) {
        super();
        this.scrollState = scrollState;
        this.scope = scope;
        ComposeStateKeys policy = ComposeStateKeys.policy;
        rows = ComposeUtils.stateOf(null, policy);
        selectedOid = ComposeUtils.stateOf(null, policy);
        itemTopOffset = ComposeUtils.floatStateOf(0.0f);
        dragOffset = ComposeUtils.floatStateOf(0.0f);
    }

    /**
     * Ends a drag and returns the oids in the current row order. Returns null when nothing is
     * selected or no rows were captured. Selection and drag offset are cleared even when rows are
     * null.
     */
    public final ArrayList consumeSelectedOids() {
        if (selectedOid.getValue() == null) {
            return null;
        }
        selectedOid.setValue(null);
        dragOffset.setFloatValue(0.0f);
        List currentRows = (List) rows.getValue();
        if (currentRows == null) {
            return null;
        }
        ArrayList oids = new ArrayList(CollectionUtils.sizeOrDefault(currentRows, 10));
        java.util.Iterator iterator = currentRows.iterator();
        while (iterator.hasNext()) {
            oids.add(((SortAccountRow) iterator.next()).getOid());
        }
        return oids;
    }

    /**
     * Searches only the visible items, so a row scrolled out of view gives null. The long is boxed
     * to Long, so only Long keys can match.
     */
    public final ListItemInfo findItemByOid(long oid) {
        java.util.Iterator iterator = ((Iterable) scrollState.layoutInfo().visibleItems).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((ListItemInfo) next).key.equals(oid)) {
                return (ListItemInfo) next;
            }
        }
        return null;
    }
}
