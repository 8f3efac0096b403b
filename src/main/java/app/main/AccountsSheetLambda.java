/*
 * Keeps every argument of MainAccountsSheetKt.AccountsListContent and calls it again each time e
 * runs with a u0.m_2 and an Integer. Before the call, changed gets its lowest bit set and passes
 * through u0.d_2.V, while defaults is passed as is. For example, changed 0 becomes 1.
 */
package app.main;

import ru.taldebex.ui.main.MainAccountsSheetKt;

/** Recomposition lambda for the accounts list content. */
public final class AccountsSheetLambda implements gf.e_2 {
    public final tf.b_2 items;
    public final int selectedIndex;
    public final gf.c_2 onSelect;
    public final g1.q modifier;
    public final int changed;
    public final int defaults;

    public AccountsSheetLambda(tf.b_2 items, int i, gf.c_2 function1, g1.q modifier, int i2, int i3) {
        this.items = items;
        this.selectedIndex = i;
        this.onSelect = function1;
        this.modifier = modifier;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.m_2 composer = (u0.m_2) obj;
        ((Integer) obj2).intValue();
        MainAccountsSheetKt.AccountsListContent(this.items, this.selectedIndex, this.onSelect, this.modifier, composer, u0.d_2.V(this.changed | 1), this.defaults);
        return se.z_2.a;
    }
}
