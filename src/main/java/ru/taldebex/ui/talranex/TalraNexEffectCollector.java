package ru.taldebex.ui.talranex;

import app.talranex.ExpandSheetLambda;
import app.talranex.LoadPagesLambda;

import app.ui.actions.j0_2;

import app.chat.flow.j_2;

import errors.Branches;

import app.ui.compose3.u3_2;

import ru.taldebex.core.text.TextResource;

import se.z_2;

import u0.u0_2;

import we.d_2;

import zf.b0_2;
import zf.y_2;

/**
 * Handles each side effect from the view model by showing an error, opening a route, or focusing
 * an office.
 */
public final class TalraNexEffectCollector implements j_2 {
   public final TalraNexFragment fragment;
   public final TalraNexController controller;
   public final y_2 scope;
   public final u0_2 snackbarState;
   public final u3_2 scrollState;
   public final int cityHeaderOffset;
   public final j0_2 listState;

   public TalraNexEffectCollector(TalraNexFragment fragment, TalraNexController controller, y_2 scope, u0_2 snackbarState, u3_2 scrollState, int cityHeaderOffset, j0_2 listState) {
      this.fragment = fragment;
      this.controller = controller;
      this.scope = scope;
      this.snackbarState = snackbarState;
      this.scrollState = scrollState;
      this.cityHeaderOffset = cityHeaderOffset;
      this.listState = listState;
   }

   @Override
   public final Object emit(Object value, d_2 continuation) {
      TalraNexSideEffect effect = (TalraNexSideEffect) value;
      if (effect instanceof TalraNexSideEffect.ShowError) {
         TextResource text = ((TalraNexSideEffect.ShowError) effect).getText();
         TalraNexFragment._access$Content$lambda$6(this.snackbarState, text);
      } else if (effect instanceof TalraNexSideEffect.OpenRoute) {
         TalraNexFragment._access$openRoute(this.fragment, ((TalraNexSideEffect.OpenRoute) effect).getAddress());
      } else {
         // Any other effect type takes the unmatched branch and returns null instead of the usual
         // result.
         if (!(effect instanceof TalraNexSideEffect.Focus)) {
            Branches.unmatched();
            return null;
         }

         TalraNexSideEffect.Focus focus = (TalraNexSideEffect.Focus) effect;
         LatLon target = focus.getTarget();
         float zoom = focus.getZoom();
         // The camera moves first. If no map is attached, the controller keeps the request until
         // attach.
         this.controller.focus(target, zoom);
         // The sheet expansion is launched in scope and not awaited, so the list scroll below
         // starts without waiting for it.
         b0_2.u(this.scope, null, null, new ExpandSheetLambda(this.scrollState, null, 0), 3);
         // The list index comes from a snapshot of the state taken at emit time. If the office is
         // not found, nothing scrolls.
         TalraNexUiState state = (TalraNexUiState) this.fragment.getViewModel().getState().getValue();
         Number index = TalraNexScreenKt.listIndexOf(state, focus.getOfficeId());
         if (index != null) {
            int position = index.intValue();
            // Compensates for the city header shown above the list items.
            int offset = state.getShowCityHeaders() ? -this.cityHeaderOffset : 0;
            // Example: with cityHeaderOffset 48 and position 5, the list scrolls to item 5 with
            // offset -48 when city headers are shown, and 0 when they are not.
            b0_2.u(this.scope, null, null, new LoadPagesLambda(this.listState, position, offset, null, 0), 3);
         }
      }

      return z_2.a;
   }
}
