/*
 * Stores a ReadingsUi, two callbacks, a modifier and two ints, and replays them into
 * MainReadingsCardKt.ReadingsCard each time e runs with a u0.m_2 and an Integer. The Integer's
 * value is not used.
 */
package app.main;

import ru.taldebex.ui.main.MainReadingsCardKt;
import ru.taldebex.ui.main.ReadingsUi;

/** Recomposition lambda for the readings card. */
public final class ReadingsCardWithUiLambda implements gf.e_2 {
    public final ReadingsUi readings;
    public final gf.a_2 firstAction;
    public final gf.a_2 secondAction;
    public final g1.q modifier;
    public final int changed;
    public final int defaults;

    public ReadingsCardWithUiLambda(ReadingsUi readingsUi, gf.a_2 function0, gf.a_2 function02, g1.q modifier, int i, int i2) {
        this.readings = readingsUi;
        this.firstAction = function0;
        this.secondAction = function02;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.m_2 composer = (u0.m_2) obj;
        ((Integer) obj2).getClass();
        // Only changed gets its lowest bit set before V; for example, 0 becomes 1 and 6 becomes 7.
        // Defaults is passed as is.
        MainReadingsCardKt.ReadingsCard(this.readings, this.firstAction, this.secondAction, this.modifier, composer, u0.d_2.V(this.changed | 1), this.defaults);
        return se.z_2.a;
    }
}
