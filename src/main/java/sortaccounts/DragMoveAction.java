/*
 * Per-move drag handler for the selected row. It adds the pointer's vertical movement to the drag
 * offset in SortAccountsState and scrolls the list when the row's drawn bounds pass a viewport
 * edge. It then moves the row to the list position of the other visible row under its center and
 * writes the new order to the rows state, which consumeSelectedOids later returns as oids. Nothing
 * happens unless SelectRowAction has set a selection and the row is still among the visible items.
 */
package sortaccounts;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.taldebex.ui.sortaccounts.SortAccountRow;

import kotlin.Unit;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.input.pointer.PointerInputChange;

import androidx.compose.ui.geometry.Offset;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


import kotlin.jvm.functions.Function2;

public final class DragMoveAction implements Function2<PointerInputChange, Offset, Unit> {
    public final SortAccountsState state;

    public DragMoveAction(SortAccountsState sortAccountsState) {
        this.state = sortAccountsState;
    }

    @Override
    public final Unit invoke(PointerInputChange change, Offset dragAmount) {
        PointerInputChange pointerChange = change;
        long packedAmount = dragAmount.getPackedValue();
        // Marks the change consumed, so pointer handlers that check consumption skip this
        // movement.
        pointerChange.consume();
        // Offset keeps y in the low 32 bits of its packed long, so that word read as a float is
        // the vertical movement; a drag of (3, 12) gives 12.
        float deltaY = Float.intBitsToFloat((int) (packedAmount & 0xFFFFFFFFL));
        SortAccountsState state = this.state;
        MutableFloatState dragOffset = state.dragOffset;
        MutableState<List<SortAccountRow>> rows = state.rows;
        LazyListState scrollState = state.scrollState;
        Long selected = state.selectedOid.getValue();
        if (selected != null) {
            long selectedOid = selected;
            float newDragOffset = dragOffset.getFloatValue() + deltaY;
            state.dragOffset.setFloatValue(newDragOffset);
            LazyListItemInfo draggedItem = state.findItemByOid(selectedOid);
            if (draggedItem != null) {
                int itemSize = draggedItem.getSize();
                float itemTop = state.itemTopOffset.getFloatValue();
                // dragOffset has just been updated. With itemTop 100 and a total drag of 30 the
                // top is 130, a 60-high row ends at 190, and its center is 160.
                float top = dragOffset.getFloatValue() + itemTop;
                float size = itemSize;
                float bottom = top + size;
                // Scroll the list when the dragged row leaves the viewport.
                LazyListLayoutInfo layoutInfo = scrollState.getLayoutInfo();
                float viewportStart = layoutInfo.getViewportStartOffset();
                // A negative delta scrolls back: a top of -20 against a viewport start of 0
                // dispatches -20. Only one edge is handled per move.
                if (top < viewportStart) {
                    scrollState.dispatchRawDelta(top - viewportStart);
                } else {
                    float viewportEnd = layoutInfo.getViewportEndOffset();
                    if (bottom > viewportEnd) {
                        scrollState.dispatchRawDelta(bottom - viewportEnd);
                    }
                }
                float center = size / 2.0F + top;
                // Find the other visible row under the dragged row's center.
                LazyListItemInfo target = null;
                Iterator iterator = ((Iterable) scrollState.getLayoutInfo().getVisibleItemsInfo()).iterator();
                while (iterator.hasNext()) {
                    LazyListItemInfo candidate = (LazyListItemInfo) iterator.next();
                    // Keys are compared with the boxed selected oid, so the dragged row never
                    // counts as its own target.
                    if (candidate.getKey().equals(selected)) {
                        continue;
                    }
                    int candidateOffset = candidate.getOffset();
                    // The range is half-open: a row at offset 150 with size 60 covers [150, 210),
                    // so a center of 160 picks it, and a center on a boundary goes to the row that
                    // starts there.
                    if (center >= candidateOffset && center < candidateOffset + candidate.getSize()) {
                        target = candidate;
                        break;
                    }
                }
                if (target != null) {
                    Object targetKey = target.getKey();
                    List currentRows = rows.getValue();
                    if (currentRows != null) {
                        Iterator rowIterator = currentRows.iterator();
                        // fromIndex ends as the dragged row's position in the list, or -1 if the
                        // row is not there.
                        int fromIndex = 0;
                        while (true) {
                            if (!rowIterator.hasNext()) {
                                fromIndex = -1;
                                break;
                            }
                            if (((SortAccountRow) rowIterator.next()).getOid() == selectedOid) {
                                break;
                            }
                            fromIndex++;
                        }
                        int toIndex = -1;
                        int index = 0;
                        for (SortAccountRow row : (List<SortAccountRow>) currentRows) {
                            long oid = row.getOid();
                            // A key that is not a Long never matches, which leaves toIndex at -1,
                            // so no move happens.
                            if (targetKey instanceof Long && oid == ((Number) targetKey).longValue()) {
                                toIndex = index;
                                break;
                            }
                            index++;
                        }
                        if (fromIndex >= 0 && toIndex >= 0) {
                            // Read before the list changes, so both values describe the scroll
                            // position from before the move.
                            int firstIndex = scrollState.getFirstVisibleItemIndex();
                            int firstOffset = scrollState.getFirstVisibleItemScrollOffset();
                            ArrayList reordered = new ArrayList<>(currentRows);
                            // Working on a copy hands the state a new list. For rows [A, B, C],
                            // moving index 0 to 2 removes A to leave [B, C], then inserts it at 2,
                            // giving [B, C, A].
                            reordered.add(toIndex, reordered.remove(fromIndex));
                            rows.setValue(reordered);
                            // Re-anchor the scroll position when the first visible row moves.
                            if (fromIndex == firstIndex || toIndex == firstIndex) {
                                // launch starts ScrollBlock on the state's scope with the pre-move
                                // index and offset and returns without waiting for it.
                                BuildersKt.launch(state.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollBlock(state, firstIndex, firstOffset));
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
