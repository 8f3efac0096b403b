/*
 * Lays out the chat screen from the ChatUiState held in onBackClick. An outer node holds
 * ChatComponents.ConnectionBanner and an inner node whose child depends on the message list and
 * the loading and history flags, and ComposerBar.Content comes after the inner node. The inner
 * node also calls q0.d3.j with hostState, aligned by g1.b_2.A. Every composer-bar callback is a
 * method reference on viewModel, rebuilt only when viewModel reports a change or no earlier value
 * exists. Text, isEnabled, attachActions and attachSelection are read straight from the state, and
 * expanded comes from the constructor.
 */
package app.chat

import app.chat.attach2.ChatComponents
import io.github.galvador.bridatec.ui.chat.cells.ComposerBar
import app.chat.ui.ClipboardController

class ChatScreenContent(
    private val onBackClick: ChatUiState,
    private val expanded: Boolean,
    private val viewModel: ClipboardController,
    private val imageLoader: h6.f_2,
    private val typography: c0.j0_2,
    private val hostState: q0.b4_2,
) : Function3<b0.g1_2, u0.m_2, Int, Unit> {
    override fun invoke(boxScope: b0.g1_2, composer: u0.m_2, changed: Int) {
        var dirty = changed
        // When the bits under mask 6 of changed are clear, the change of boxScope is folded in: 4
        // if composerImpl.f reports it, otherwise 2. Example: changed = 16 with an unchanged
        // boxScope gives dirty = 18, and 18 and 19 is 18, so it meets the mask test below.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as u0.p_2).f(boxScope)) 4 else 2)
        }

        // On this path the method returns before either node is started, so no setter and no
        // p(true) call runs.
        if ((dirty and 19) == 18 && (composer as u0.p_2).x()) {
            (composer as u0.p_2).L()
            return
        }

        val modifier = g1.n_2.a
        val paddedModifier = androidx.compose.foundation.layout.c_2.h(modifier, boxScope)
            .l(androidx.compose.foundation.layout.d_2.c)
        val insets = b0.q0_2.f(composer).k
        val columnModifier = b0.c2.a(paddedModifier, b0.c1_2(insets, b0.c_2.g))
        val columnPolicy = b0.t_2.a(b0.i.c, g1.b_2.F, composer, 0)

        // Column node
        val composerImpl = composer as u0.p_2
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = g1.a_2.c(columnModifier, composer)
        val nodeFactory = f2.j_2.b
        composerImpl.V()
        // composerImpl.O chooses between l(nodeFactory) and e0(). In both cases the measure
        // policy, locals and modifier are then set, and the hash step runs when O holds or G()
        // differs from columnHash.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.e0()
        }
        val setMeasurePolicy = f2.j_2.f
        u0.d_2.R(setMeasurePolicy, columnPolicy, composer)
        val setLocals = f2.j_2.e
        u0.d_2.R(setLocals, columnLocals, composer)
        val setHash = f2.j_2.g
        if (composerImpl.O || composerImpl.G() != columnHash) {
            r0.d_2.p(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = f2.j_2.d
        u0.d_2.R(setModifier, columnMaterialized, composer)

        val connection = onBackClick.connection
        val messages = onBackClick.composer
        ChatComponents.ConnectionBanner(connection, null, composer, 0)

        // Box node
        val boxModifier = androidx.compose.foundation.layout.d_2.d(g5.a_2.M(modifier), 1.0f)
        val boxPolicy = b0.n_2.e(g1.b_2.t, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = g1.a_2.c(boxModifier, composer)
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.e0()
        }
        u0.d_2.R(setMeasurePolicy, boxPolicy, composer)
        u0.d_2.R(setLocals, boxLocals, composer)
        if (composerImpl.O || composerImpl.G() != boxHash) {
            r0.d_2.p(boxHash, composerImpl, boxHash, setHash)
        }
        u0.d_2.R(setModifier, boxMaterialized, composer)

        val empty = messages.isEmpty()
        val boxScopeInstance = androidx.compose.foundation.layout.a_2.a
        // There are three cases. No messages while loading shows q0.b3_2.a. No messages, not
        // loading and no history shows EmptyState. Every other case shows MessageList.Content,
        // including a non-empty list while isLoading is true and an empty list with hasHistory
        // set.
        if (empty && onBackClick.isLoading) {
            composerImpl.R(-1966908904)
            q0.b3_2.a(
                androidx.compose.foundation.layout.d_2.k(boxScopeInstance.a(modifier, g1.b_2.x), 24),
                0L,
                2,
                0L,
                0,
                composer,
                384,
                26,
            )
            composerImpl.p(false)
        } else if (messages.isEmpty() && !onBackClick.hasHistory) {
            composerImpl.R(-1966904055)
            ChatComponents.EmptyState(null, composer, 0)
            composerImpl.p(false)
        } else {
            composerImpl.R(-1966902711)
            MessageList.Content(onBackClick, viewModel, imageLoader, typography, composer, 0)
            composerImpl.p(false)
        }

        val snackbarModifier = boxScopeInstance.a(modifier, g1.b_2.A)
        q0.d3.j(hostState, snackbarModifier, null, composer, 0, 4)
        composerImpl.p(true)

        val text = onBackClick.text
        val isEnabled = onBackClick.isEnabled
        val emptyValue = u0.l_2.a

        // All six callback lookups follow one pattern and depend only on viewModel, so a new
        // viewModel rebuilds every one of them together.
        val composerChangedInvalid = composerImpl.h(viewModel)
        var onComposerChanged = composerImpl.G()
        if (composerChangedInvalid || onComposerChanged === emptyValue) {
            onComposerChanged = viewModel::onComposerChanged
            composerImpl.b0(onComposerChanged)
        }

        val sendInvalid = composerImpl.h(viewModel)
        var onSend = composerImpl.G()
        if (sendInvalid || onSend === emptyValue) {
            onSend = viewModel::onSend
            composerImpl.b0(onSend)
        }

        val pickMediaInvalid = composerImpl.h(viewModel)
        var onPickMedia = composerImpl.G()
        if (pickMediaInvalid || onPickMedia === emptyValue) {
            onPickMedia = viewModel::onPickMedia
            composerImpl.b0(onPickMedia)
        }

        val pickFileInvalid = composerImpl.h(viewModel)
        var onPickFile = composerImpl.G()
        if (pickFileInvalid || onPickFile === emptyValue) {
            onPickFile = viewModel::onPickFile
            composerImpl.b0(onPickFile)
        }

        val cameraInvalid = composerImpl.h(viewModel)
        var onCamera = composerImpl.G()
        if (cameraInvalid || onCamera === emptyValue) {
            onCamera = viewModel::onCamera
            composerImpl.b0(onCamera)
        }

        val attachActions = onBackClick.attachActions
        val attachActionInvalid = composerImpl.h(viewModel)
        var onAttachAction = composerImpl.G()
        if (attachActionInvalid || onAttachAction === emptyValue) {
            onAttachAction = viewModel::onAttachAction
            composerImpl.b0(onAttachAction)
        }
        val attachSelection = onBackClick.attachSelection

        ComposerBar.Content(
            text,
            isEnabled,
            expanded,
            onComposerChanged as (String) -> Unit,
            onSend as () -> Unit,
            onPickMedia as () -> Unit,
            onPickFile as () -> Unit,
            onCamera as () -> Unit,
            null,
            attachActions,
            onAttachAction as (String) -> Unit,
            attachSelection,
            composer,
            0,
            256,
        )
        composerImpl.p(true)
    }
}
