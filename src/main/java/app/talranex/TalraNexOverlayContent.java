/*
 * Content lambda for an animated-visibility scope that draws the office list sheet. It passes the
 * captured ui state, actions and j0_2 value to OfficeListSheet. The modifier it passes has a
 * TalraNexMarkerContent layout added, built from the padding and the u3_2 state.
 */
package app.talranex;

import b0.v_2;

import app.ui.actions.j0_2;

import g1.q;

import app.ui.compose3.u3_2;

import ru.taldebex.ui.talranex.TalraNexActions;
import ru.taldebex.ui.talranex.TalraNexScreenKt;
import ru.taldebex.ui.talranex.TalraNexUiState;

import se.z_2;

import u0.p_2;

public final class TalraNexOverlayContent implements gf.f_2 {
    public final TalraNexActions actions;
    /**
     * Holds the constructor's listState argument, which is passed third to OfficeListSheet.
     */
    public final j0_2 density;
    public final float padding;
    public final u3_2 scrollState;
    public final TalraNexUiState uiState;

    @Override
    public final Object d(Object receiver, Object p2, Object p3) {
        v_2 $this$AnimatedVisibility = (v_2) receiver;
        u0.m_2 $composer = (u0.m_2) p2;
        int $changed = ((Integer) p3).intValue();
        $this$AnimatedVisibility.getClass();
        // For example, a $changed of 16 gives 16, so the composer may skip; a $changed of 17 or 0
        // gives 17 or 0, and the sheet is composed.
        int shouldExecute$iv = $changed & 17;
        // skip recomposition when nothing changed and the composer can skip
        if (shouldExecute$iv != 16 || !((p_2) $composer).x()) {
            TalraNexUiState talraNexUiState = this.uiState;
            TalraNexActions talraNexActions = this.actions;
            j0_2 listState = this.density;
            // The sheet state and padding reach the child's measurement through
            // TalraNexMarkerContent rather than through OfficeListSheet itself.
            q composeModifierB = androidx.compose.ui.layout.a_2.b(androidx.compose.foundation.layout.d_2.c(g1.n_2.a, 1.0f), new TalraNexMarkerContent(this.padding, this.scrollState));
            TalraNexScreenKt.OfficeListSheet(talraNexUiState, talraNexActions, listState, composeModifierB, $composer, 0);
        } else {
            p_2 composer = (p_2) $composer;
            composer.L();
        }
        return z_2.a;
    }

    public TalraNexOverlayContent(TalraNexUiState talraNexUiState, TalraNexActions talraNexActions, j0_2 listState, u3_2 sheetState, float f) {
        this.uiState = talraNexUiState;
        this.actions = talraNexActions;
        this.density = listState;
        this.scrollState = sheetState;
        this.padding = f;
    }
}
