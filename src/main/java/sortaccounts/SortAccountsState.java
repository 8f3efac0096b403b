/*
 * Shared drag-to-reorder state for a lazy list of account rows. SelectRowAction fills it on a long
 * press, and DragMoveAction shifts the offset and reorders rows during the drag. offsetOf and
 * SortAccountsCallback turn it into the dragged row's translation, and consumeSelectedOids ends
 * the drag and returns the final oid order. Values sit in Compose snapshot state so readers
 * recompose on change, and rows are located only among the currently visible items, matched by
 * key.
 */
package sortaccounts;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import ru.taldebex.ui.sortaccounts.SortAccountRow;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class SortAccountsState {
    public final MutableState<Long> selectedOid;
    public final LazyListState scrollState;
    public final MutableState<List<SortAccountRow>> rows;
    public final CoroutineScope scope;
    /**
     * Layout offset of the selected row when the drag began; dragOffset adds the pointer movement
     * since then, so their sum is where the row is drawn.
     */
    public final MutableFloatState itemTopOffset;
    public final MutableFloatState dragOffset;

    public SortAccountsState(LazyListState scrollState, CoroutineScope scope) {
        super();
        this.scrollState = scrollState;
        this.scope = scope;
        // Under structural equality, writing an equal list or the same oid again does not count as
        // a change.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        rows = SnapshotStateKt.mutableStateOf(null, policy);
        selectedOid = SnapshotStateKt.mutableStateOf(null, policy);
        itemTopOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        dragOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    }

    public final ArrayList consumeSelectedOids() {
        if (selectedOid.getValue() == null) {
            return null;
        }
        // The selection is cleared before rows is checked, so a second call returns null and one
        // selection yields at most one order.
        selectedOid.setValue(null);
        dragOffset.setFloatValue(0.0f);
        List currentRows = (List) rows.getValue();
        if (currentRows == null) {
            return null;
        }
        // collectionSizeOrDefault sizes the result from the row count.
        ArrayList oids = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentRows, 10));
        java.util.Iterator iterator = currentRows.iterator();
        while (iterator.hasNext()) {
            oids.add(((SortAccountRow) iterator.next()).getOid());
        }
        return oids;
    }

    public final LazyListItemInfo findItemByOid(long oid) {
        java.util.Iterator iterator = ((Iterable) scrollState.getLayoutInfo().getVisibleItemsInfo()).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // equals autoboxes oid to Long, so keys of any other type never match.
            if (((LazyListItemInfo) next).getKey().equals(oid)) {
                return (LazyListItemInfo) next;
            }
        }
        return null;
    }

    /**
     * The dragged row's translation: where the drag puts it minus where layout placed it. For
     * example, top 100, drag 30 and layout offset 160 give -30. A row out of view gives 0.
     */
    public final float offsetOf(SortAccountRow row) {
        LazyListItemInfo item = findItemByOid(row.getOid());
        if (item == null) {
            return 0.0f;
        }
        return (itemTopOffset.getFloatValue() + dragOffset.getFloatValue()) - item.getOffset();
    }
}
