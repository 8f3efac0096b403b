package app.talranex

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the offices list to the item at index, offset by offset pixels (the focused office's
 * effect).
 */
class LoadPagesLambda(val listState: LazyListState, val index: Int, val offset: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listState.animateScrollToItem(index, offset)
}
