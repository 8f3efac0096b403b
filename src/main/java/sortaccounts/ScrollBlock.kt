package sortaccounts

import kotlinx.coroutines.CoroutineScope

/**
 * Puts the list back on the first visible row it showed before a reorder, so moving that row does
 * not scroll the list away from the finger.
 */
class ScrollBlock(
    private val state: SortAccountsState,
    private val index: Int,
    private val offset: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollState.scrollToItem(index, offset)
    }
}
