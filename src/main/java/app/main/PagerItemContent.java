/*
 * Supplies page content for a pager. The kind field decides how the untyped state and options are
 * cast: kind 0 treats them as a notification list and an item callback, kind 1 as main UI state
 * and actions, and any other kind as onboarding state and text sizes. In every branch the page
 * index picks one element of the matching list. That element is then handed to the matching
 * item-drawing function with the composer.
 */
package app.main;

import java.util.List;

import ru.taldebex.ui.main.AccountPage;
import ru.taldebex.ui.main.MainAccountCardKt;
import ru.taldebex.ui.main.MainActions;
import ru.taldebex.ui.main.MainNotificationsKt;
import ru.taldebex.ui.main.MainScreenKt;
import ru.taldebex.ui.main.MainUiState;
import ru.taldebex.ui.main.NotificationUi;
import ru.taldebex.ui.onboarding.OnboardingPage;
import ru.taldebex.ui.onboarding.OnboardingScreenKt;
import ru.taldebex.ui.onboarding.OnboardingTextSizes;
import ru.taldebex.ui.onboarding.OnboardingUiState;

public final class PagerItemContent implements gf.g_2 {
    public final int kind;
    /**
     * Typed only as Object, so its runtime type must match kind, otherwise the cast in invoke
     * throws ClassCastException.
     */
    public final Object state;
    public final Object options;

    @Override
    public final Object invoke(Object scope, Object pageIndex, Object composerArg, Object changedArg) {
        int i = kind;
        se.z_2 unit = se.z_2.a;
        Object extra = options;
        switch (i) {
            case 0: {
                List list = (tf.b_2) state;
                gf.c_2 callback = (gf.c_2) extra;
                e0.v_2 pagerScope = (e0.v_2) scope;
                // The page index goes straight to list.get, so it must lie between 0 and size
                // minus 1, or get throws IndexOutOfBoundsException.
                int intValue = ((Integer) pageIndex).intValue();
                u0.m_2 composer = (u0.m_2) composerArg;
                ((Integer) changedArg).getClass();
                pagerScope.getClass();
                MainNotificationsKt.NotificationItem((NotificationUi) list.get(intValue), callback, composer, 0);
                return unit;
            }
            case 1: {
                MainUiState mainUiState = (MainUiState) state;
                MainActions mainActions = (MainActions) extra;
                e0.v_2 pagerScope = (e0.v_2) scope;
                int intValue = ((Integer) pageIndex).intValue();
                u0.m_2 composer = (u0.m_2) composerArg;
                ((Integer) changedArg).getClass();
                AccountPage emptyPage = MainScreenKt.emptyAccountPage;
                pagerScope.getClass();
                AccountPage accountPage = (AccountPage) mainUiState.getPages().get(intValue);
                // The address, pay and account-settings actions are passed in; the next two slots
                // get null and false, followed by flags 0 and 48.
                MainAccountCardKt.AccountCard(accountPage, mainActions.getOnAddressClick(), mainActions.getOnPay(), mainActions.getOnAccountSettings(), null, false, composer, 0, 48);
                return unit;
            }
            default: {
                OnboardingUiState onboardingUiState = (OnboardingUiState) state;
                OnboardingTextSizes onboardingTextSizes = (OnboardingTextSizes) extra;
                e0.v_2 pagerScope = (e0.v_2) scope;
                int intValue = ((Integer) pageIndex).intValue();
                u0.m_2 composer = (u0.m_2) composerArg;
                ((Integer) changedArg).getClass();
                pagerScope.getClass();
                // The same index rule applies here: the onboarding page list must contain the
                // requested page.
                OnboardingScreenKt.PageContent((OnboardingPage) onboardingUiState.getPages().get(intValue), onboardingTextSizes, composer, 0);
                return unit;
            }
        }
    }

    /**
     * The argument order differs from the field order: state first, then kind, then options.
     */
    public PagerItemContent(Object state, int kind, Object options) {
        this.kind = kind;
        this.state = state;
        this.options = options;
    }
}
