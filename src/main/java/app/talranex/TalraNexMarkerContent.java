/*
 * Measures and places a single child. When b3.a_2.c does not hold for the incoming constraints,
 * the child is measured with them unchanged. Otherwise it is given a square size derived from the
 * converted padding, the value of b3.a_2.g and the value read from state.c.
 */
package app.talranex;

import d2.g0_2;
import d2.j0_2;
import d2.s0_2;

import app.ui.compose3.u3_2;

import te.s_2;

public final class TalraNexMarkerContent implements gf.f_2 {
    public final float padding;
    public final u3_2 state;

    public TalraNexMarkerContent(float padding, u3_2 state) {
        this.padding = padding;
        this.state = state;
    }

    @Override
    public final Object d(Object scope, Object measurable, Object constraints) {
        j0_2 $this$layout$receiver = (j0_2) scope;
        g0_2 measurable2 = (g0_2) measurable;
        b3.a_2 constraints2 = (b3.a_2) constraints;
        if (!b3.a_2.c(constraints2.a)) {
            s0_2 placeable = measurable2.a(constraints2.a);
            return $this$layout$receiver.P(placeable.t, placeable.u, s_2.t, new i6.o_2(placeable, 2));
        }
        int otherComponentMax = b3.a_2.g(constraints2.a);
        u3_2 state = this.state;
        int maxComponentMax = $this$layout$receiver.J(this.padding);
        // Keeps the smaller of the converted padding and otherComponentMax, so for example 1200
        // against 1000 gives 1000.
        int maxComponentMax2 = maxComponentMax > otherComponentMax ? otherComponentMax : maxComponentMax;
        // the sheet offset may not be known yet; fall back to the padded size then
        Object objF;
        try {
            objF = state.c.f();
        } catch (Throwable th) {
            objF = new se.l_2(th);
        }
        // A failed read is wrapped in se.l_2 and then treated as no value, which leaves the padded
        // size in use.
        Float f = (Float) (objF instanceof se.l_2 ? null : objF);
        int maxComponentMax3 = f != null ? x1.c_2.l(jf.a_2.E(otherComponentMax - f.floatValue()), maxComponentMax2, otherComponentMax) : maxComponentMax2;
        s0_2 placeable2 = measurable2.a(b3.a_2.a(constraints2.a, 0, 0, maxComponentMax3, maxComponentMax3, 3));
        // The reported height is otherComponentMax, whatever size the child was given.
        return $this$layout$receiver.P(b3.a_2.h(constraints2.a), otherComponentMax, s_2.t, new i6.o_2(placeable2, 3));
    }
}
