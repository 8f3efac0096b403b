package sortaccounts

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import ru.taldebex.ui.sortaccounts.SortAccountRow

/**
 * Drag-to-reorder on one row: a long press picks it up, dragging moves it, and releasing or
 * cancelling hands the new oid order to [onReorder].
 */
suspend fun SortAccountsState.detectReorder(
    pointerScope: PointerInputScope,
    haptic: HapticFeedback,
    row: SortAccountRow,
    rows: () -> List<SortAccountRow>,
    onReorder: (List<Long>) -> Unit,
) {
    pointerScope.detectDragGesturesAfterLongPress(
        onDragStart = SelectRowAction(haptic, this, row, rows),
        onDragEnd = ConfirmOrderAction(this, onReorder, 0),
        onDragCancel = ConfirmOrderAction(this, onReorder, 1),
        onDrag = DragMoveAction(this),
    )
}

/** The haptic tick given when a row is picked up. */
fun performLongPress(haptic: HapticFeedback) {
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
}
