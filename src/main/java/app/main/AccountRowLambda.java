/*
 * Records the arguments of one of two row composables and replays them when e is called. The
 * constructor used fixes kind. For kind 0, e casts content to AccountListRowUi and calls
 * MainAccountsSheetKt.AccountListRow; for kind 1 it casts content to String and calls
 * AccountChipsKt.AccountListButton. In both cases the stored changed value gets its lowest bit set
 * before it goes through u0.d_2.V, and defaults is passed unchanged.
 */
package app.main;

import ru.taldebex.core.designsystem.components.chip.AccountChipsKt;
import ru.taldebex.ui.main.AccountListRowUi;
import ru.taldebex.ui.main.MainAccountsSheetKt;

/** Recomposition lambda for an account list row (kind 0) or the account list button (kind 1). */
public final class AccountRowLambda implements gf.e_2 {
    public final int kind;
    public final boolean flag;
    /**
     * Holds an AccountListRowUi for kind 0 and a String for kind 1, so the cast in e only works
     * when kind matches the constructor that filled it.
     */
    public final Object content;
    public final gf.a_2 onClick;
    public final g1.q modifier;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order differs from the kind 0 constructor: changed and defaults come first,
     * and the String and the flag come last.
     */
    public AccountRowLambda(int i, int i2, g1.q modifier, gf.a_2 function0, String str, boolean z) {
        this.kind = 1;
        this.flag = z;
        this.content = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).intValue();
                MainAccountsSheetKt.AccountListRow((AccountListRowUi) this.content, this.flag, this.onClick, this.modifier, composer, u0.d_2.V(this.changed | 1), this.defaults);
                break;
            // Kind 1 lands here, and only the String constructor sets it. For example, changed 4
            // becomes 5 before it reaches V.
            default:
                u0.m_2 composer2 = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                AccountChipsKt.AccountListButton(this.flag, (String) this.content, this.onClick, this.modifier, composer2, u0.d_2.V(this.changed | 1), this.defaults);
                break;
        }
        return se.z_2.a;
    }

    public AccountRowLambda(AccountListRowUi accountListRowUi, boolean z, gf.a_2 function0, g1.q modifier, int i, int i2) {
        this.kind = 0;
        this.content = accountListRowUi;
        this.flag = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }
}
