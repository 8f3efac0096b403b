/*
 * Deferred composable call that keeps an action and a modifier and, once given a composer,
 * forwards both to one of two screen functions chosen by id.
 */
package app.meters;

import ru.taldebex.ui.meters.MeterPhotoOverlayKt;
import ru.taldebex.ui.talranex.TalraNexScreenKt;

import se.z_2;

public final class MeterOverlayAction implements gf.e_2 {
    /**
     * 0 routes to MeterPhotoOverlayKt.a; any other value routes to TalraNexScreenKt.b, with the
     * same action and modifier in both cases.
     */
    public final int id;
    public final gf.a_2 action;
    public final g1.q modifier;

    /**
     * The argument order differs from the field order: the action comes last here but is stored
     * before the modifier.
     */
    public MeterOverlayAction(int unused, int id, g1.q modifier, gf.a_2 action) {
        this.id = id;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object e(Object composer, Object changed) {
        switch (this.id) {
            case 0:
                u0.m_2 composeScope = (u0.m_2) composer;
                ((Integer) changed).intValue();
                MeterPhotoOverlayKt.a(this.action, this.modifier, composeScope, u0.d_2.V(1));
                return z_2.a;
            default:
                u0.m_2 composeScope2 = (u0.m_2) composer;
                ((Integer) changed).intValue();
                TalraNexScreenKt.b(this.action, this.modifier, composeScope2, u0.d_2.V(1));
                return z_2.a;
        }
    }
}
