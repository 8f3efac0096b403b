/*
 * Implements the three-argument callback d, which draws the accounts list inside a box scope.
 * Unless the skip check holds, it reuses or creates a LambdaAction bound to scope, state, sheet
 * state and onSelect. That action goes to AccountsListContent as the item handler, together with
 * items, the selected index and a modifier built from g1.n_2.a with 1.0F.
 */
package app.main;

import app.database.LambdaAction;
import ru.taldebex.core.designsystem.components.sheet.AppSheetState;
import ru.taldebex.ui.main.MainAccountsSheetKt;

/** Bottom sheet content showing the accounts list with a remembered selection handler. */
public final class AccountsSheetPanel implements gf.f_2 {
    public final tf.b_2 items;
    public final int selectedIndex;
    public final eg.d_2 scope;
    public final AppSheetState sheetState;
    public final gf.c_2 onSelect;
    public final u0.u0_2 state;

    public AccountsSheetPanel(tf.b_2 items, int i, eg.d_2 scope, AppSheetState appSheetState, gf.c_2 function1, u0.u0_2 mutableState) {
        this.items = items;
        this.selectedIndex = i;
        this.scope = scope;
        this.sheetState = appSheetState;
        this.onSelect = function1;
        this.state = mutableState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        b0.v_2 boxScope = (b0.v_2) obj;
        u0.m_2 composer = (u0.m_2) obj2;
        int changed = (Integer) obj3;
        float f = MainAccountsSheetKt.IconSize;
        boxScope.getClass();
        u0.p_2 skippingComposer;
        // Worked example: changed 16 gives 16 & 17 = 16, so if x() on the u0.p_2 is also true,
        // only L() runs and nothing is drawn. Changed 17 gives 17, which always takes the else
        // branch.
        if ((changed & 17) == 16 && (skippingComposer = (u0.p_2) composer).x()) {
            skippingComposer.L();
        } else {
            u0.p_2 composerImpl = (u0.p_2) composer;
            eg.d_2 scope = this.scope;
            boolean scopeChanged = composerImpl.h(scope);
            AppSheetState sheetState = this.sheetState;
            // The non-short-circuit | keeps all three change checks running on every pass, rather
            // than stopping at the first true result.
            boolean sheetChanged = scopeChanged | composerImpl.f(sheetState);
            gf.c_2 onSelect = this.onSelect;
            boolean anyChanged = sheetChanged | composerImpl.f(onSelect);
            Object rememberedValue = composerImpl.G();
            // A new LambdaAction is built only when h or f reports a change for scope, sheet state
            // or onSelect, or when G() returns u0.l_2.a. It is then stored with b0 so that later
            // passes reuse it. The state field is not part of this check.
            if (anyChanged || rememberedValue == u0.l_2.a) {
                LambdaAction lambdaAction = new LambdaAction(scope, this.state, sheetState, onSelect, 1);
                composerImpl.b0(lambdaAction);
                rememberedValue = lambdaAction;
            }
            gf.c_2 onItemSelected = (gf.c_2) rememberedValue;
            g1.q modifier = androidx.compose.foundation.layout.d_2.c(g1.n_2.a, 1.0F);
            MainAccountsSheetKt.AccountsListContent(this.items, this.selectedIndex, onItemSelected, modifier, composerImpl, 3072, 0);
        }
        return se.z_2.a;
    }
}
