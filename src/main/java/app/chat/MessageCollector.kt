/*
 * Collects flow values for the chat screen in one of two modes chosen at construction. Mode 0
 * reads a visible index range and gathers the creation timestamps of the visible items. When the
 * last of those timestamps is newer than the view model's lastTimestamp, it records that value and
 * marks the conversation read up to it. Any other mode, when the state reports the list as near
 * the top, moves the pager anchor up to 50 entries back. The view model's history pipeline then
 * turns that move into a load of older messages.
 */
package app.chat

import app.chat.ui.ClipboardController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MessageCollector(
    private val host: ClipboardController,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Reports the newest visible timestamp of the conversation as read.
                @Suppress("UNCHECKED_CAST")
                val range: Pair<Int, Int> = (value as Pair<*, *>).first as Pair<Int, Int>
                val first: Int = range.first
                val last: Int = range.second
                // Without a conversation id there is nothing to mark, so the value is dropped.
                val conversationId: Long = host.viewModel.lastSyncTime ?: return
                val items: List<ChatItem> = host.viewModel.state.value.items
                if (items.isNotEmpty() && first <= last) {
                    val safeFirst: Int = if (first >= 0) first else 0
                    // Clamps the range to the list bounds, so (-2, 40) on 10 items becomes 0..9.
                    val safeLast: Int = if (last <= items.size - 1) last else items.size - 1
                    val ids: MutableList<Long> = mutableListOf()
                    for (i in safeFirst..safeLast) {
                        val item: ChatItem = items[i]
                        val timestamp: Long? = when (item) {
                            is Mine -> {
                                if (!item.deleted) item.createdAt else null
                            }
                            is Theirs -> item.createdAt
                            is AutoReply -> item.createdAt
                            is SystemNotice -> item.createdAt
                            is Survey -> item.createdAt
                            is RichMessage -> item.createdAt
                            is DateHeader -> null
                            is HostAttach -> null
                        }
                        if (timestamp != null) ids.add(timestamp)
                    }
                    // Takes the timestamp of the last dated visible item, not the largest one in
                    // the range.
                    val maxTimestamp: Long? = ids.lastOrNull()
                    if (maxTimestamp != null && maxTimestamp > host.viewModel.lastTimestamp) {
                        // Raised before the launch, so the same range arriving again does not mark
                        // the conversation read twice.
                        host.viewModel.lastTimestamp = maxTimestamp
                        val dependencies = host.viewModel.dependencies
                        // Runs in the session's scope rather than viewModelScope.
                        dependencies.session.scope.launch {
                            dependencies.markRead(conversationId, maxTimestamp)
                        }
                    }
                }
            }
            else -> {
                // The Boolean is only cast and never read, so its arrival alone triggers the
                // check.
                value as Boolean
                val viewModel = host.viewModel
                if (viewModel.state.value.isNearTop) {
                    val paginator = viewModel.paginator
                    val page = paginator.currentPage
                    if (page != null) {
                        paginator.anchor.update { current ->
                            val entries = page.entries
                            // return here leaves emit without writing, so a missing anchor, one
                            // from another conversation, or one already at index 0 leaves the
                            // anchor as it was.
                            if (current == null) return
                            val anchor = current.takeIf { it.conversationId == page.conversationId } ?: return
                            val index = anchor.indexIn(entries)
                            if (index == 0) return
                            // Step the anchor back by up to 50 entries to pull in older history.
                            val message = entries[(index - 50).coerceAtLeast(0)].message
                            // For example, an anchor at index 120 moves to 70, and one at index 30
                            // moves to 0.
                            HistoryAnchor(page.conversationId, message.createdAt, message.id)
                        }
                    }
                }
            }
        }
    }
}
