/*
 * Two-argument callback that calls one of four composables again with a stored modifier and flags,
 * chosen by kind. Kind 0 gives the tickets skeleton card, 1 the plain main card, 2 the form
 * divider, and any other value the menu divider.
 */
package app.main;

import ru.taldebex.core.designsystem.components.input.AppTextFieldKt;
import ru.taldebex.core.designsystem.components.list.AppMenuRowKt;
import ru.taldebex.ui.main.MainReadingsCardKt;
import ru.taldebex.ui.main.MainScreenKt;

public final class MainComposeLambda implements gf.e_2 {
    public final int kind;
    public final g1.q modifier;
    public final int changed;
    public final int defaultFlags;

    public MainComposeLambda(g1.q modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Only the first argument is used as the composer; the flags passed to the composable come
        // from the stored fields.
        u0.m_2 composer = (u0.m_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Each branch passes changed with bit 0 forced on through u0.d_2.V, so 6 becomes
                // 7, and passes defaultFlags unchanged.
                MainReadingsCardKt.TicketsSkeletonCard(this.modifier, composer, u0.d_2.V(this.changed | 1), this.defaultFlags);
                break;
            case 1:
                MainScreenKt.plainCard(this.modifier, composer, u0.d_2.V(this.changed | 1), this.defaultFlags);
                break;
            case 2:
                AppTextFieldKt.AppFormDivider(this.modifier, composer, u0.d_2.V(this.changed | 1), this.defaultFlags);
                break;
            default:
                AppMenuRowKt.AppMenuDivider(this.modifier, composer, u0.d_2.V(this.changed | 1), this.defaultFlags);
                break;
        }
        // z_2.a is returned for every kind.
        return se.z_2.a;
    }
}
