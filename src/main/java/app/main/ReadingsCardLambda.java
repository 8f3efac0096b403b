/*
 * Stores two booleans, a callback and two ints. On each call of e it passes them with the u0.m_2
 * to MainReadingsCardKt.f, after setting the lowest bit of changed before u0.d_2.V, and passes
 * defaults unchanged.
 */
package app.main;

import ru.taldebex.ui.main.MainReadingsCardKt;

/** Recomposition lambda for a readings card part. */
public final class ReadingsCardLambda implements gf.e_2 {
    public final boolean flag;
    public final gf.a_2 onClick;
    public final boolean otherFlag;
    public final int changed;
    public final int defaults;

    public ReadingsCardLambda(boolean z, gf.a_2 function0, boolean z2, int i, int i2) {
        this.flag = z;
        this.onClick = function0;
        this.otherFlag = z2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.m_2 composer = (u0.m_2) obj;
        ((Integer) obj2).intValue();
        // For example, changed 2 becomes 3, while defaults 1 stays 1.
        MainReadingsCardKt.f(this.flag, this.onClick, this.otherFlag, composer, u0.d_2.V(this.changed | 1), this.defaults);
        return se.z_2.a;
    }
}
