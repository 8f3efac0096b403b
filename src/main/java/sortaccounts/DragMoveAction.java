package sortaccounts;

import app.ui.actions.ListItemInfo;
import app.ui.actions.ListLayoutInfo;
import app.ui.actions.PagesRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.taldebex.ui.sortaccounts.SortAccountRow;

import base.Unit;

import runtime.FloatState;
import runtime.PagerHost;

import input.PointerChange;

import geometry.PointerOffset;

import coroutines.CoroutineBuilders;

import scrolling.ScrollBlock;

import functions.BinaryFunction;

/**
 * Runs on each drag step. It moves the selected row, auto-scrolls at the viewport edges, and
 * reorders rows when the dragged row's center enters another visible row.
 */
public final class DragMoveAction implements BinaryFunction {
    public final SortAccountsState state;

    public DragMoveAction(SortAccountsState sortAccountsState) {
        this.state = sortAccountsState;
    }

    @Override
    public final Object apply(Object change, Object dragAmount) {
        PointerChange pointerChange = (PointerChange) change;
        long packedAmount = ((PointerOffset) dragAmount).value;
        pointerChange.consume();
        float deltaY = PointerOffset.y(packedAmount);
        SortAccountsState state = this.state;
        FloatState dragOffset = state.dragOffset;
        PagerHost rows = state.rows;
        PagesRepository scrollState = state.scrollState;
        Long selected = (Long) state.selectedOid.getValue();
        if (selected != null) {
            long selectedOid = selected;
            // dragOffset accumulates since pick-up, and the row's position is always itemTopOffset
            // + dragOffset.
            float newDragOffset = dragOffset.floatValue() + deltaY;
            state.dragOffset.setFloatValue(newDragOffset);
            ListItemInfo draggedItem = state.findItemByOid(selectedOid);
            if (draggedItem != null) {
                int itemSize = draggedItem.size;
                float itemTop = state.itemTopOffset.floatValue();
                // Reads dragOffset after the update, so this step's delta is included. For
                // example, itemTop 100, drag 30 and size 60 give top 130, bottom 190, center 160.
                float top = dragOffset.floatValue() + itemTop;
                float size = itemSize;
                float bottom = top + size;
                // Scroll the list when the dragged row leaves the viewport.
                ListLayoutInfo layoutInfo = scrollState.layoutInfo();
                float viewportStart = layoutInfo.viewportStartOffset;
                // The scroll delta is negative above the viewport start and positive past its end.
                // Only one edge is handled per step.
                if (top < viewportStart) {
                    scrollState.scrollByDelta(top - viewportStart);
                } else {
                    float viewportEnd = layoutInfo.viewportEndOffset;
                    if (bottom > viewportEnd) {
                        scrollState.scrollByDelta(bottom - viewportEnd);
                    }
                }
                float center = size / 2.0F + top;
                // Find the other visible row under the dragged row's center.
                ListItemInfo target = null;
                Iterator iterator = ((Iterable) scrollState.layoutInfo().visibleItems).iterator();
                while (iterator.hasNext()) {
                    ListItemInfo candidate = (ListItemInfo) iterator.next();
                    if (candidate.key.equals(selected)) {
                        continue;
                    }
                    int candidateOffset = candidate.offset;
                    // The hit range is half-open, [offset, offset+size). A center exactly on a
                    // boundary belongs to the lower row.
                    if (center >= candidateOffset && center < candidateOffset + candidate.size) {
                        target = candidate;
                        break;
                    }
                }
                if (target != null) {
                    Object targetKey = target.key;
                    List currentRows = (List) rows.getValue();
                    if (currentRows != null) {
                        Iterator rowIterator = currentRows.iterator();
                        int fromIndex = 0;
                        while (true) {
                            if (!rowIterator.hasNext()) {
                                // -1 when the selected oid is no longer in the rows, and then no
                                // move happens.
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
                            // A visible key that is not a Long never matches, leaving toIndex at
                            // -1 and skipping the move.
                            if (targetKey instanceof Long && oid == ((Number) targetKey).longValue()) {
                                toIndex = index;
                                break;
                            }
                            index++;
                        }
                        if (fromIndex >= 0 && toIndex >= 0) {
                            // The scroll position is read before the reorder so the launched block
                            // gets the pre-move anchor.
                            int firstIndex = scrollState.firstVisibleItemIndex();
                            int firstOffset = scrollState.firstVisibleItemScrollOffset();
                            ArrayList reordered = new ArrayList<>(currentRows);
                            // Works on a copy, never on the stored list. Moving from 1 to 3 turns
                            // [A,B,C,D] into [A,C,D,B].
                            reordered.add(toIndex, reordered.remove(fromIndex));
                            rows.setValue(reordered);
                            // Re-anchor the scroll position when the first visible row moves.
                            if (fromIndex == firstIndex || toIndex == firstIndex) {
                                CoroutineBuilders.launch(state.scope, null, null, new ScrollBlock(state, firstIndex, firstOffset, null, 2), 3);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
