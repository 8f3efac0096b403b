/*
 * Shows a card with a retry callback and a modifier: kind 0 calls RefreshFailedCard, kind 1
 * ProfileFailedCard, and any other value MinoTro. The num argument of e is not read, and
 * changedFlags2 is passed on unchanged.
 */
package app.main;

import ru.taldebex.core.designsystem.catalog.MinoTroKt;
import ru.taldebex.ui.main.MainLoadStatusKt;

public final class LoadStatusCards implements gf.e_2 {

    public final int kind;
    public final gf.a_2 onRetry;
    public final g1.q modifier;
    public final int changedFlags;
    public final int changedFlags2;

public LoadStatusCards(gf.a_2 onRetry, g1.q modifier, int changedFlags, int changedFlags2, int kind) {
    this.kind = kind;
    this.onRetry = onRetry;
    this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object e(Object composer, Object num) {
        int kind = this.kind;
        u0.m_2 $composer = (u0.m_2) composer;

        switch(kind) {

            case 0: {
                // OR with 1 sets the lowest bit of the stored flags before u0.d_2.V, e.g. 4
                // becomes 5 and 5 stays 5; the other branches do the same.
                int updated = u0.d_2.V(this.changedFlags | 1);
                MainLoadStatusKt.RefreshFailedCard(this.onRetry, this.modifier, $composer, updated, this.changedFlags2);

                return se.z_2.a;
            }
            case 1: {
                int updated = u0.d_2.V(this.changedFlags | 1);

                MainLoadStatusKt.ProfileFailedCard(this.onRetry, this.modifier, $composer, updated, this.changedFlags2);

                return se.z_2.a;
            }
            default: {
                int updated = u0.d_2.V(this.changedFlags | 1);

                MinoTroKt.MinoTro(this.onRetry, this.modifier, $composer, updated, this.changedFlags2);

                return se.z_2.a;
            }

        }
    }
}
