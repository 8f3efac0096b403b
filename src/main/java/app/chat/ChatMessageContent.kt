/*
 * Renders one message cell as either an image bubble or a text bubble, chosen by
 * onEditMessage.isImage, passing along the cell's text, status and highlighted flag with label,
 * widthFraction and tag. Each branch builds a click callback, a PageRefresher over viewModel and
 * onEditMessage, and a copy callback, viewModel::onCopy. Each callback is rebuilt only when its
 * inputs report a change or the value from composerImpl.G() is still emptyValue. Only the image
 * branch also passes imageLoader.
 */
package app.chat

import app.chat.attach2.ChatComponents
import app.chat.ui.ClipboardController

class ChatMessageContent(
    private val onEditMessage: Theirs,
    private val cell: MessageCell,
    private val label: String,
    private val widthFraction: Float,
    private val imageLoader: h6.f_2,
    private val viewModel: ClipboardController,
    private val tag: String,
) : Function3<b0.o1_2, u0.m_2, Int, Unit> {
    override fun invoke(rowScope: b0.o1_2, composer: u0.m_2, changed: Int) {
        // The skip test masks changed with 17. For changed = 16 the mask gives 16, so when
        // composerImpl.x() also holds, only L() runs and no bubble is emitted. For changed = 17
        // the mask gives 17, so the bubble is always emitted.
        if ((changed and 17) == 16 && (composer as u0.p_2).x()) {
            (composer as u0.p_2).L()
        } else {
            val emptyValue = u0.l_2.a
            val composerImpl = composer as u0.p_2
            if (onEditMessage.isImage) {
                composerImpl.R(1646945494)
                val text = cell.text
                val status = cell.status
                val highlighted = cell.highlighted

                // The click callback depends on both viewModel and onEditMessage, so a change to
                // either one, or an emptyValue on the first pass, creates a new PageRefresher. Its
                // last argument is 0 here and 1 in the text branch, which is the only difference
                // between the two click callbacks.
                val clickInvalid = composerImpl.h(viewModel) or composerImpl.f(onEditMessage)
                var onClick = composerImpl.G()
                if (clickInvalid || onClick === emptyValue) {
                    onClick = PageRefresher(viewModel, onEditMessage, 0)
                    composerImpl.b0(onClick)
                }

                // The copy callback depends on viewModel alone, so a change of onEditMessage by
                // itself does not rebuild it.
                val copyInvalid = composerImpl.h(viewModel)
                var onCopy = composerImpl.G()
                if (copyInvalid || onCopy === emptyValue) {
                    onCopy = viewModel::onCopy
                    composerImpl.b0(onCopy)
                }

                ChatComponents.ImageBubble(
                    false,
                    onEditMessage,
                    text,
                    status,
                    label,
                    highlighted,
                    null,
                    widthFraction,
                    imageLoader,
                    onClick as () -> Unit,
                    onCopy as (String) -> Unit,
                    tag,
                    composerImpl,
                    1572870,
                )
                composerImpl.p(false)
            } else {
                // The text branch mirrors the image branch under its own R key, but TextBubble
                // takes no imageLoader.
                composerImpl.R(1647190611)
                val text = cell.text
                val status = cell.status
                val highlighted = cell.highlighted

                val clickInvalid = composerImpl.h(viewModel) or composerImpl.f(onEditMessage)
                var onClick = composerImpl.G()
                if (clickInvalid || onClick === emptyValue) {
                    onClick = PageRefresher(viewModel, onEditMessage, 1)
                    composerImpl.b0(onClick)
                }

                val copyInvalid = composerImpl.h(viewModel)
                var onCopy = composerImpl.G()
                if (copyInvalid || onCopy === emptyValue) {
                    onCopy = viewModel::onCopy
                    composerImpl.b0(onCopy)
                }

                ChatComponents.TextBubble(
                    false,
                    onEditMessage,
                    text,
                    status,
                    label,
                    highlighted,
                    null,
                    widthFraction,
                    onClick as () -> Unit,
                    onCopy as (String) -> Unit,
                    tag,
                    composerImpl,
                    1572870,
                )
                composerImpl.p(false)
            }
        }
    }
}
