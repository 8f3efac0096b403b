/*
 * Draws the held label as linkified text with its time value and modifier, passing flags from
 * u0.d_2.V(1) and returning the unit value.
 */
package app.main;

import ru.taldebex.ui.main.MainNotificationsKt;

public final class NotificationsContent implements gf.e_2 {
    public final String label;
    public final long timeMillis;
    public final g1.q modifier;

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        u0.m_2 composer = (u0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        MainNotificationsKt.LinkifiedText(this.label, this.timeMillis, this.modifier, composer, u0.d_2.V(1));
        return se.z_2.a;
    }

    /**
     * The trailing int i is not stored.
     */
    public NotificationsContent(String label, long timeMillis, g1.q modifier, int i) {
        this.label = label;
        this.timeMillis = timeMillis;
        this.modifier = modifier;
    }
}
