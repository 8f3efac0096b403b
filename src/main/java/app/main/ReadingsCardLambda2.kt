/*
 * Draws the readings card's action or its overflow menu, chosen by kind, with enabled and onAction
 * captured at construction. Both branches apply the same skip test to the third invoke argument
 * before drawing. The overflow branch reads an expanded flag plus open and dismiss callbacks back
 * with impl.G(), creating each only when that returns the u0.l_2.a sentinel. It then hands the
 * flag and onAction to the menu content.
 */
package app.main

import app.ui.compose3.d3
import ru.taldebex.ui.main.MainReadingsCardKt

/**
 * Composable body for the readings card: [kind] 0 draws the card action,
 * any other value draws an overflow button with a dropdown menu while [enabled] is set.
 */
class ReadingsCardLambda2(
    val enabled: Boolean,
    val onAction: () -> Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The owner argument is never read; the composer and change flags arrive as the second and
     * third arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(owner: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = rawComposer as u0.m_2
                val changed = rawChanged as Int
                // Mask 0x11 keeps bits 0 and 4; the test holds only when bit 4 is set and bit 0 is
                // clear, so 16 or 48 passes while 17 does not.
                if ((changed and 0x11) == 16) {
                    val impl = composer as u0.p_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // Passes enabled and onAction straight through, together with false and fixed
                // trailing ints.
                MainReadingsCardKt.f(enabled, onAction, false, composer, 0, 4)
            }
            else -> {
                val composer = rawComposer as u0.m_2
                val changed = rawChanged as Int
                if ((changed and 0x11) == 16) {
                    val impl = composer as u0.p_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // When disabled, only impl.R with its own key and impl.p(false) run, so nothing is
                // drawn.
                if (enabled) {
                    val impl = composer as u0.p_2
                    impl.R(-95543476)
                    var remembered = impl.G()
                    val empty = u0.l_2.a
                    // The flag is created only when impl.G() returns u0.l_2.a; it starts from
                    // false and is stored with impl.b0, and later passes reuse the stored one.
                    if (remembered === empty) {
                        remembered = u0.d_2.K(false, u0.p0_2.y)
                        impl.b0(remembered)
                    }
                    val menuExpanded = remembered as u0.u0_2
                    val measurePolicy = b0.n_2.e(g1.b_2.t, false)
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val modifier = g1.a_2.c(g1.n_2.a, impl)
                    val constructor = f2.j_2.b
                    impl.V()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.e0()
                    }
                    u0.d_2.R(f2.j_2.f, measurePolicy, impl)
                    u0.d_2.R(f2.j_2.e, localMap, impl)
                    val setKeyHash = f2.j_2.g
                    if (impl.O || impl.G() != keyHash) {
                        r0.d_2.p(keyHash, impl, keyHash, setKeyHash)
                    }
                    u0.d_2.R(f2.j_2.d, modifier, impl)
                    var onOpen = impl.G()
                    if (onOpen === empty) {
                        // The open and dismiss callbacks differ only in the int passed with the
                        // shared flag, 15 versus 16.
                        onOpen = ak.a_2(menuExpanded, 15)
                        impl.b0(onOpen)
                    }
                    d3.h(onOpen as () -> Any?, null, false, null, oe.k0_2.b, impl, 196614, 30)
                    // Read after the button call, so the menu's expanded argument reflects the
                    // flag's value at this point in the pass.
                    val expanded = menuExpanded.value as Boolean
                    var onDismiss = impl.G()
                    if (onDismiss === empty) {
                        onDismiss = ak.a_2(menuExpanded, 16)
                        impl.b0(onDismiss)
                    }
                    // The menu content wraps onAction together with the flag, so the content can
                    // reach both.
                    q0.m_2.a(
                        expanded, onDismiss as () -> Any?, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        c1.g_2.b(1799040042, dk.a_2(onAction, 3, menuExpanded), impl), impl, 48,
                    )
                    // p(true) follows the node setup, and p(false) follows impl.R(-95543476),
                    // matching the p(false) in the disabled branch.
                    impl.p(true)
                    impl.p(false)
                } else {
                    val impl = composer as u0.p_2
                    impl.R(-97457602)
                    impl.p(false)
                }
            }
        }
        return Unit
    }
}
