/*
 * Deferred composable call for the meter input sheet. It keeps the input state and, once given a
 * composer, passes that state to one of two sheet functions in MeterInputSheetKt.
 */
package app.meters;

import ru.taldebex.ui.meters.MeterInputSheetKt;
import ru.taldebex.ui.meters.MeterInputState;

import se.z_2;

public final class MeterInputSheetAction implements gf.e_2 {
    /**
     * Chooses the sheet function: 0 picks c, and any other value falls through to b, so ids are
     * not range-checked.
     */
    public final int id;
    public final MeterInputState state;

    public MeterInputSheetAction(MeterInputState meterInputState, int unused, int id) {
        this.id = id;
        this.state = meterInputState;
    }

    @Override
    public final Object e(Object composer, Object changed) {
        switch (this.id) {
            case 0:
                u0.m_2 composeScope = (u0.m_2) composer;
                ((Integer) changed).intValue();
                MeterInputSheetKt.c(this.state, composeScope, u0.d_2.V(1));
                return z_2.a;
            default:
                u0.m_2 composeScope2 = (u0.m_2) composer;
                ((Integer) changed).intValue();
                MeterInputSheetKt.b(this.state, composeScope2, u0.d_2.V(1));
                return z_2.a;
        }
    }
}
