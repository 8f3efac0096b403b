/*
 * Keeps a boolean, a callback, a modifier and two ints, and passes them to
 * MainReadingsCardKt.TicketsCard each time e runs. The first argument is cast to u0.m_2, and the
 * second is cast to Integer without its value being used.
 */
package app.main;

import ru.taldebex.ui.main.MainReadingsCardKt;

/** Recomposition lambda for the tickets card. */
public final class TicketsCardLambda implements gf.e_2 {
    public final boolean flag;
    public final gf.a_2 onClick;
    public final g1.q modifier;
    public final int changed;
    public final int defaults;

    public TicketsCardLambda(boolean z, gf.a_2 function0, g1.q modifier, int i, int i2) {
        this.flag = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.m_2 composer = (u0.m_2) obj;
        ((Integer) obj2).getClass();
        // Only changed gets its lowest bit set before V, so 4 becomes 5; defaults is passed
        // unchanged.
        MainReadingsCardKt.TicketsCard(this.flag, this.onClick, this.modifier, composer, u0.d_2.V(this.changed | 1), this.defaults);
        return se.z_2.a;
    }
}
