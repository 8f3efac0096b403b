/*
 * On invoke, passes field a of the i0_2 argument to H on the d2.r_2 held in t.J, only when present
 * and D() returns true; returns z_2.a.
 */
package k0

import n1.i0_2
import se.z_2

class b_2(@JvmField val t: q) : kotlin.jvm.internal.k_2(
    1, kotlin.jvm.internal.l_2::class.java, "localToScreen",
    "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
    0
), gf.c_2 {
    override fun invoke(arg0: Any?): Any? { val a = (arg0 as i0_2).a
        (t.J.value as d2.r_2?)?.let { val nc = if (it.D()) it else null; nc?.H(a) }
        return z_2.a }
}
