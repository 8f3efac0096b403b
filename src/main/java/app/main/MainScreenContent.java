/*
 * Draws either the account pager (variant 0) or the top bar (any other variant) from the held
 * state and actions. It passes flags built by u0.d_2.V(1) and returns the shared unit value.
 */
package app.main;

import ru.taldebex.ui.main.MainActions;
import ru.taldebex.ui.main.MainScreenKt;
import ru.taldebex.ui.main.MainUiState;

public final class MainScreenContent implements gf.e_2 {
    public final int variant;
    public final MainUiState state;
    public final MainActions actions;

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        int intValue;
        u0.m_2 composer = (u0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        int variant = this.variant;
        MainActions mainActions = this.actions;
        MainUiState mainUiState = this.state;
        switch (variant) {
            case 0:
                intValue = u0.d_2.V(1);
                MainScreenKt.accountPager(mainUiState, mainActions, composer, intValue);
                return se.z_2.a;
            default:
                intValue = u0.d_2.V(1);
                MainScreenKt.topBar(mainUiState, mainActions, composer, intValue);
                return se.z_2.a;
        }
    }

    /**
     * The third argument i is not stored; only variant, state and actions are kept.
     */
    public MainScreenContent(MainUiState mainUiState, MainActions mainActions, int i, int variant) {
        this.variant = variant;
        this.state = mainUiState;
        this.actions = mainActions;
    }
}
