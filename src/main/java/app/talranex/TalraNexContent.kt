/*
 * Composable body for the screen. It emits one full-size box node and places in it, in order, the
 * caller's content with padding, a blocking loader driven by the loading state, and a close
 * button. d returns early when the changed flags and the composer allow it. Otherwise it opens the
 * node, sets its measure policy, locals, key hash and modifier, emits the children and closes the
 * node.
 */
package app.talranex

import androidx.compose.foundation.layout.FillElement

import b0.g1_2
import b0.o0

import d2.h0_2

import g1.q

import ru.taldebex.core.designsystem.components.state.LoadersKt
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.ui.talranex.TalraNexActions
import ru.taldebex.ui.talranex.TalraNexScreenKt
import ru.taldebex.ui.talranex.TalraNexUiState

import se.z_2

import u0.p_2

// Office map screen body: full-size box with the content, the blocking loader and the close button.
class TalraNexContent(
    val content: gf.f_2,
    val padding: Float,
    val state: TalraNexUiState,
    val actions: TalraNexActions,
) : gf.f_2 {

    override fun d(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as g1_2
        val composer = composerValue as u0.m_2
        val changed = changedValue as Int
        // Skips only when the bits under 0x11 equal 16. For example, changed 16 gives 16 and 0x11
        // = 16, so when x() is true, L() runs and nothing is emitted. Changed 17 gives 17, so the
        // body always runs.
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            (composer as p_2).L()
        } else {
            val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
            val measurePolicy: h0_2 = b0.n_2.e(g1.b_2.t, false)
            val composerImpl = composer as p_2
            val compositeKeyHash = composerImpl.P
            val locals: c1.e_2 = composerImpl.m()
            val modifier: q = g1.a_2.c(fillModifier, composer)
            val nodeFactory: f2.i = f2.j_2.b
            composerImpl.V()
            // When O is set the node is made from nodeFactory; otherwise e0 is called instead.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.e0()
            }
            u0.d_2.R(f2.j_2.f, measurePolicy, composer)
            u0.d_2.R(f2.j_2.e, locals, composer)
            val setKeyHash: f2.h_2 = f2.j_2.g
            // The key hash is written only when O is set or when G() differs from the stored hash.
            if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                r0.d_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            u0.d_2.R(f2.j_2.d, modifier, composer)
            // The padding value is wrapped once and handed to the content as its first argument.
            val contentPadding = b3.e_2(padding)
            content.d(contentPadding, composer, 0)
            LoadersKt.BlockingLoader(state.getLoading(), null, composer, 0, 2)
            val onClose: gf.a_2 = actions.getOnClose()
            val alignment = o0(3, 5)
            val alignModifier = g1.l_2(alignment)
            val spacing = AppSpacing.INSTANCE
            // The close button gets the alignment plus a 16 and 8 spacing from AppSpacing, with
            // the last two padding values left at 0.
            TalraNexScreenKt.CloseButton(
                onClose,
                androidx.compose.foundation.layout.c_2.m(
                    alignModifier, spacing.getSpace16_D9Ej5fM(),
                    spacing.getSpace8_D9Ej5fM(), 0.0f, 0.0f, 12
                ),
                composer, 0
            )
            // Comes after every child call and pairs with V() above.
            composerImpl.p(true)
        }
        return z_2.a
    }
}
