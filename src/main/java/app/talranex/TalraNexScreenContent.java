/*
 * Each call re-runs TalraNexScreen from the stored fields. The changed bits passed on are derived
 * from changedFlags and not from the second argument.
 */
package app.talranex;

import app.ui.actions.j0_2;

import app.ui.compose3.u3_2;

import ru.taldebex.ui.talranex.TalraNexActions;
import ru.taldebex.ui.talranex.TalraNexScreenKt;
import ru.taldebex.ui.talranex.TalraNexUiState;

import se.z_2;

/**
 * Calls TalraNexScreen again with the arguments captured at construction; the composer arrives as
 * the first argument.
 */
public final class TalraNexScreenContent implements gf.e_2 {
    public final gf.f_2 content;
    /**
     * Holds the constructor's listState, which is passed fourth, after the sheet state.
     */
    public final j0_2 density;
    /**
     * Holds the sheetState argument, which is passed third.
     */
    public final u3_2 scrollState;
    public final TalraNexActions actions;
    public final TalraNexUiState uiState;
    public final int changedFlags;

    @Override
    public final Object e(Object a, Object b2) {
        u0.m_2 $composer = (u0.m_2) a;
        ((Integer) b2).getClass();
        // The Integer cast on the line above only checks the type. A changedFlags of 4 becomes 4 |
        // 1 = 5 before u0.d_2.V, and a value whose low bit is already set is left unchanged.
        int $changed = u0.d_2.V(this.changedFlags | 1);
        TalraNexUiState talraNexUiState = this.uiState;
        TalraNexActions talraNexActions = this.actions;
        u3_2 sheetState = this.scrollState;
        j0_2 listState = this.density;
        gf.f_2 function3 = this.content;
        TalraNexScreenKt.TalraNexScreen(talraNexUiState, talraNexActions, sheetState, listState, function3, $composer, $changed);
        // The return value is always z_2.a, whatever TalraNexScreen does.
        return z_2.a;
    }

    public TalraNexScreenContent(TalraNexUiState talraNexUiState, TalraNexActions talraNexActions, u3_2 sheetState, j0_2 listState, gf.f_2 function3, int changedFlags) {
        this.uiState = talraNexUiState;
        this.actions = talraNexActions;
        this.scrollState = sheetState;
        this.density = listState;
        this.content = function3;
        this.changedFlags = changedFlags;
    }
}
