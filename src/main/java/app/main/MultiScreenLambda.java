/*
 * Holds three Object slots and two ints. When e runs, it casts the slots according to kind and
 * calls AccountsListSheet, NotificationsCard, AppAvatar, StatusLabel or oe.k0_2.a. The first
 * constructor fixes kind 0. The second takes kind as its last argument, so any value above 3 or
 * below 0 reaches the default branch. The slots have no fixed meaning: which of first, second and
 * third holds items, modifiers or other values differs from kind to kind.
 */
package app.main;

import ru.taldebex.core.designsystem.components.avatar.AppAvatarKt;
import ru.taldebex.core.designsystem.components.avatar.AvatarSize;
import ru.taldebex.core.designsystem.components.badge.AppBadgesKt;
import ru.taldebex.core.designsystem.components.badge.StatusLabelStyle;
import ru.taldebex.ui.main.MainAccountsSheetKt;
import ru.taldebex.ui.main.MainNotificationsKt;

/** Recomposition lambda shared by five composables; {@code kind} selects which one is called. */
public final class MultiScreenLambda implements gf.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int number;
    public final int flags;

    /**
     * Kind 0 stores i as number, which becomes the second argument of AccountsListSheet, and i2 as
     * flags, which later carries the changed value.
     */
    public MultiScreenLambda(tf.b_2 items, int i, gf.c_2 function1, gf.a_2 function0, int i2) {
        this.kind = 0;
        this.first = items;
        this.number = i;
        this.second = function1;
        this.third = function0;
        this.flags = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                tf.b_2 items = (tf.b_2) this.first;
                gf.c_2 function1 = (gf.c_2) this.second;
                gf.a_2 function0 = (gf.a_2) this.third;
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                // Here flags, not number, gets its lowest bit set before V, and no trailing int
                // follows. For example, flags 2 becomes 3.
                MainAccountsSheetKt.AccountsListSheet(items, this.number, function1, function0, composer, u0.d_2.V(this.flags | 1));
                break;
            }
            case 1: {
                tf.b_2 items = (tf.b_2) this.first;
                gf.c_2 function1 = (gf.c_2) this.second;
                g1.q modifier = (g1.q) this.third;
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                // Kinds 1 to 3 and the default branch use number as the changed value and pass
                // flags as the trailing argument.
                MainNotificationsKt.NotificationsCard(items, function1, modifier, composer, u0.d_2.V(this.number | 1), this.flags);
                break;
            }
            case 2: {
                String str = (String) this.first;
                g1.q modifier = (g1.q) this.second;
                AvatarSize avatarSize = (AvatarSize) this.third;
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                AppAvatarKt.AppAvatar(str, modifier, avatarSize, composer, u0.d_2.V(this.number | 1), this.flags);
                break;
            }
            case 3: {
                String str = (String) this.first;
                StatusLabelStyle statusLabelStyle = (StatusLabelStyle) this.second;
                g1.q modifier = (g1.q) this.third;
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                AppBadgesKt.StatusLabel(str, statusLabelStyle, modifier, composer, u0.d_2.V(this.number | 1), this.flags);
                break;
            }
            default: {
                ne.r_2 item = (ne.r_2) this.first;
                g1.q modifier = (g1.q) this.second;
                c1.b_2 content = (c1.b_2) this.third;
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                oe.k0_2.a(item, modifier, content, composer, u0.d_2.V(this.number | 1), this.flags);
                break;
            }
        }
        return se.z_2.a;
    }

    /**
     * Callers must pair kind with slot types that match the casts in e; otherwise e throws
     * ClassCastException.
     */
    public MultiScreenLambda(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.number = i;
        this.flags = i2;
    }
}
