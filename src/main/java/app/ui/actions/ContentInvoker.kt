/*
 * Turns a two-argument lambda call into one k4_2.d call that passes the stored values together
 * with the scope. The second argument is converted to Int, but its value is not used. Width is
 * OR'ed with 1 before u0.d_2.V (4 becomes 5, 5 stays 5), height goes through V unchanged, and
 * flags are passed as they are.
 */
package app.ui.actions

import b0.g1_2
import app.ui.actions.j0_2
import com.google.android.gms.internal.measurement.k4_2
import kotlin.jvm.internal.Lambda

class ContentInvoker(
    @JvmField val modifier: g1.q,
    @JvmField val layoutNode: j0_2,
    @JvmField val measurePolicy: g1_2,
    @JvmField val isEnabled: Boolean,
    @JvmField val isFocusable: Boolean,
    @JvmField val scrollState: y.k0_2,
    @JvmField val isClipped: Boolean,
    @JvmField val alignment: g1.c_2,
    @JvmField val contentColor: b0.g_2,
    @JvmField val arrangement: g1.h_2,
    @JvmField val fontSize: b0.e_2,
    @JvmField val onClick: gf.c_2,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val flags: Int
) : Lambda<Any?>(2), gf.e_2 {

    override fun e(scope: Any?, num: Any?): Any? {
        // The scope must be a u0.m_2 and num must be a Number, or these casts throw.
        val composeScope = scope as u0.m_2
        (num as Number).toInt()
        val changed = u0.d_2.V(this.width or 1)
        val changed1 = u0.d_2.V(this.height)
        val defaults = this.flags
        k4_2.d(this.modifier, this.layoutNode, this.measurePolicy, this.isEnabled, this.isFocusable, this.scrollState, this.isClipped, this.alignment, this.contentColor, this.arrangement, this.fontSize, this.onClick, composeScope, changed, changed1, defaults)
        return Unit
    }
}
