/*
 * Binds one action callback to a kind and calls the matching composable when e runs. Kinds 0, 1, 3
 * and 4 forward the action with u0.d_2.V(1). Kinds 2 and 5 test the Integer argument before
 * drawing. The default branch, like kind 4, calls AppSheetsKt.AppSheetHost. Kind comes from the
 * only int of the two-argument constructor, or from the second int of the three-argument one.
 */
package app.main;

import ru.taldebex.core.designsystem.components.sheet.AppSheetsKt;
import ru.taldebex.ui.main.MainReadingsCardKt;
import ru.taldebex.ui.meters.MetersScreenKt;
import ru.taldebex.ui.profile.ProfileScreenKt;

/** Composable lambdas taking a single action; {@code kind} selects the screen part. */
public final class SectionScreenLambda implements gf.e_2 {
    public final int kind;
    public final gf.a_2 action;

    public SectionScreenLambda(int i, int i2, gf.a_2 function0) {
        this.kind = i2;
        this.action = function0;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                MainReadingsCardKt.b(this.action, composer, u0.d_2.V(1));
                break;
            }
            case 1: {
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                MetersScreenKt.MetersLoadFailed(this.action, composer, u0.d_2.V(1));
                break;
            }
            case 2: {
                u0.m_2 composer = (u0.m_2) obj;
                int changed = ((Integer) obj2).intValue();
                u0.p_2 composerImpl;
                // Worked example: changed 2 gives 2 & 3 = 2, so if x() is true only L() runs.
                // Changed 3 or 0 always draws.
                if ((changed & 3) == 2 && (composerImpl = (u0.p_2) composer).x()) {
                    composerImpl.L();
                } else {
                    c1.b_2 content = oe.k0_2.a;
                    // The content slot gets the static oe.k0_2.a, along with the fixed ints 196608
                    // and 30 rather than values derived from changed.
                    q0.d3.h(this.action, null, false, null, content, composer, 196608, 30);
                }
                break;
            }
            case 3: {
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                ProfileScreenKt.ProfileScreen(this.action, composer, u0.d_2.V(1));
                break;
            }
            case 4: {
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                AppSheetsKt.AppSheetHost(this.action, composer, u0.d_2.V(1));
                break;
            }
            case 5: {
                u0.m_2 composer = (u0.m_2) obj;
                int changed = ((Integer) obj2).intValue();
                u0.p_2 composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (u0.p_2) composer).x()) {
                    composerImpl.L();
                } else {
                    // This uses the same skip test as kind 2, but the drawing call is bh.g_2.E
                    // with false, the action and 0.
                    bh.g_2.E(false, this.action, composer, 0);
                }
                break;
            }
            // Kind 6 and any other unlisted value end here, which gives the same call as kind 4.
            default: {
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                AppSheetsKt.AppSheetHost(this.action, composer, u0.d_2.V(1));
                break;
            }
        }
        return se.z_2.a;
    }

    public SectionScreenLambda(int i, gf.a_2 function0) {
        this.kind = i;
        this.action = function0;
    }
}
