/*
 * Draws one chat item of a lazy list by its index. The item is wrapped in a Box that animates as
 * the list changes, and the stored action handler, spacing, style, controller, selection and menu
 * diagnostics are passed on to renderMessage.
 */
package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.ui.ClipboardController
import app.ui.MessageStyle

internal class MessageListContent(
    private val items: List<ChatItem>,
    private val onItemAction: MessageActionHandler,
    private val itemSpacing: Float,
    private val itemShape: MessageStyle,
    val viewModel: ClipboardController,
    val selectedIds: Set<Long>,
    val state: ChatUiState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws.
        val item: ChatItem = this.items[index]
        // animateItem needs the LazyItemScope receiver, which is why with(scope) is used.
        Box(modifier = with(scope) { Modifier.animateItem() }) {
            renderMessage(
                item = item,
                onItemAction = this.onItemAction,
                itemSpacing = this.itemSpacing,
                itemShape = this.itemShape,
                viewModel = this.viewModel,
                selectedIds = this.selectedIds,
                menuDiagnostics = this.state.menuDiagnostics
            )
        }
    }
}
