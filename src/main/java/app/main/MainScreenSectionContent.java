/*
 * Draws the account chips from the held state, a selection callback and a content callback,
 * passing flags from u0.d_2.V(1).
 */
package app.main;

import ru.taldebex.ui.main.MainScreenKt;
import ru.taldebex.ui.main.MainUiState;

public final class MainScreenSectionContent implements gf.e_2 {
    public final int variant;
    public final MainUiState state;
    public final gf.c_2 onSelect;
    public final gf.a_2 content;

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        int intValue;
        u0.m_2 composer = (u0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        int variant = this.variant;
        gf.a_2 content = this.content;
        gf.c_2 onSelect = this.onSelect;
        // Both branches make the identical accountChips call, so the variant value does not change
        // what is drawn.
        switch (variant) {
            case 0:
                intValue = u0.d_2.V(1);
                MainScreenKt.accountChips(this.state, onSelect, content, composer, intValue);
                return se.z_2.a;
            default:
                intValue = u0.d_2.V(1);
                MainScreenKt.accountChips(this.state, onSelect, content, composer, intValue);
                return se.z_2.a;
        }
    }

    /**
     * i is not kept; only variant reaches the switch in e.
     */
    public MainScreenSectionContent(MainUiState mainUiState, gf.c_2 onSelect, gf.a_2 content, int i, int variant) {
        this.variant = variant;
        this.state = mainUiState;
        this.onSelect = onSelect;
        this.content = content;
    }
}
