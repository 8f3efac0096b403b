/*
 * Replays one of two calls when e runs. Kind 0 passes first, second and third as plain ints, with
 * a callback and u0.d_2.V(1), to MainReadingsCardKt.c. Kind 1 passes a modifier and first to
 * AccountChipsKt.AccountChipRowSkeleton. The int fields change roles with kind, so the constructor
 * used decides how e reads them.
 */
package app.main;

import ru.taldebex.core.designsystem.components.chip.AccountChipsKt;
import ru.taldebex.ui.main.MainReadingsCardKt;

/** Recomposition lambda for a readings card part or the account chip row skeleton. */
public final class CardContentLambda implements gf.e_2 {
    public final int kind;
    public final int first;
    public final int second;
    public final int third;
    public final Object target;

    public CardContentLambda(int i, int i2, int i3, gf.a_2 function0, int i4) {
        this.kind = 0;
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.target = function0;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                gf.a_2 onClick = (gf.a_2) target;
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                MainReadingsCardKt.c(first, second, third, onClick, composer, u0.d_2.V(1));
                break;
            }
            default: {
                g1.q modifier = (g1.q) target;
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).intValue();
                // For kind 1, second acts as the changed value with its lowest bit set, and third
                // is passed as the last argument. For example, second 6 becomes 7 before V.
                int changed = u0.d_2.V(second | 1);
                AccountChipsKt.AccountChipRowSkeleton(modifier, first, composer, changed, third);
                break;
            }
        }
        return se.z_2.a;
    }

    public CardContentLambda(g1.q modifier, int first, int second, int third) {
        this.kind = 1;
        this.target = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
