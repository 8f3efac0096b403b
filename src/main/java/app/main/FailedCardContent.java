/*
 * Draws one of two failure cards for a list item, chosen by variant. Variant 0 shows the profile
 * failure card wired to the retry-profile action, and any other variant shows the refresh failure
 * card wired to the refresh action. Both branches build the same flag value from the third
 * argument and the scope, then either draw the card or call the composer's L. Both return the
 * shared unit value.
 */
package app.main;

import ru.taldebex.ui.main.AccountPage;
import ru.taldebex.ui.main.MainActions;
import ru.taldebex.ui.main.MainLoadStatusKt;
import ru.taldebex.ui.main.MainScreenKt;

public final class FailedCardContent implements gf.f_2 {
    /**
     * Selects the branch in d: 0 gives the profile card and every other value gives the refresh
     * card.
     */
    public final int variant;
    public final MainActions actions;

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        int i = variant;
        se.z_2 unit = se.z_2.a;
        int intValue = ((Integer) changedArg).intValue();
        MainActions mainActions = this.actions;
        switch (i) {
            case 0: {
                c0.d_2 itemScope = (c0.d_2) scope;
                u0.m_2 composer = (u0.m_2) composerArg;
                AccountPage emptyPage = MainScreenKt.emptyAccountPage;
                itemScope.getClass();
                // Worked case: changedArg 16 has neither bit 2 nor bit 4 set, so f(itemScope)
                // decides; a false result gives 16|2 = 18, and 18 masked by 19 is 18, so the card
                // is drawn only when x() returns false.
                int flags = (intValue & 6) == 0 ? intValue | (((u0.p_2) composer).f(itemScope) ? 4 : 2) : intValue;
                if ((flags & 19) != 18 || !((u0.p_2) composer).x()) {
                    MainLoadStatusKt.ProfileFailedCard(mainActions.getOnRetryProfile(), g5.a_2.u(itemScope, 7), composer, 0, 0);
                    return unit;
                }
                ((u0.p_2) composer).L();
                return unit;
            }
            default: {
                c0.d_2 itemScope = (c0.d_2) scope;
                u0.m_2 composer = (u0.m_2) composerArg;
                AccountPage emptyPage = MainScreenKt.emptyAccountPage;
                itemScope.getClass();
                int flags = (intValue & 6) == 0 ? intValue | (((u0.p_2) composer).f(itemScope) ? 4 : 2) : intValue;
                if ((flags & 19) != 18 || !((u0.p_2) composer).x()) {
                    // Same flag test as the profile branch; only the card and its callback differ.
                    MainLoadStatusKt.RefreshFailedCard(mainActions.getOnRefresh(), g5.a_2.u(itemScope, 7), composer, 0, 0);
                    return unit;
                }
                ((u0.p_2) composer).L();
                return unit;
            }
        }
    }

    public FailedCardContent(MainActions mainActions, int i) {
        this.variant = i;
        this.actions = mainActions;
    }
}
