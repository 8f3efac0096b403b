/*
 * Keeps an account page, a boolean and a long. Each call of e passes them to MainAccountCardKt.b,
 * with the first argument cast to u0.m_2 and u0.d_2.V(1), and returns se.z_2.a.
 */
package app.main;

import ru.taldebex.ui.main.AccountPage;
import ru.taldebex.ui.main.MainAccountCardKt;

/** Recomposition lambda for a part of the account card. */
public final class AccountCardLambda implements gf.e_2 {
    public final AccountPage page;
    public final boolean flag;
    public final long value;

    public AccountCardLambda(AccountPage accountPage, boolean z, long j, int i) {
        this.page = accountPage;
        this.flag = z;
        this.value = j;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.m_2 composer = (u0.m_2) obj;
        ((Integer) obj2).getClass();
        // V always gets the fixed 1 here, since no changed value is stored.
        MainAccountCardKt.b(this.page, this.flag, this.value, composer, u0.d_2.V(1));
        return se.z_2.a;
    }
}
