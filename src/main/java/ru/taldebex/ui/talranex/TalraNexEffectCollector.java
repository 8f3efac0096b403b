/*
 * Handles each TalraNexSideEffect emitted to it and always returns Unit. ShowError puts its text
 * into the snackbar state, and OpenRoute asks the fragment to open the address. Focus moves the
 * map through the controller and launches ExpandSheetLambda in the scope. If the focused office
 * has an index in the current UI state, Focus also launches LoadPagesLambda with that index and an
 * offset. Other effect types throw.
 */
package ru.taldebex.ui.talranex;

import app.talranex.ExpandSheetLambda;
import app.talranex.LoadPagesLambda;

import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.material3.SheetState;

import ru.taldebex.core.text.TextResource;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TalraNexEffectCollector implements FlowCollector {
   public final TalraNexFragment fragment;
   public final TalraNexController controller;
   public final CoroutineScope scope;
   public final MutableState snackbarState;
   public final SheetState scrollState;
   /**
    * Subtracted from the list target only when the state shows city headers.
    */
   public final int cityHeaderOffset;
   public final LazyListState listState;

   public TalraNexEffectCollector(TalraNexFragment fragment, TalraNexController controller, CoroutineScope scope, MutableState snackbarState, SheetState scrollState, int cityHeaderOffset, LazyListState listState) {
      this.fragment = fragment;
      this.controller = controller;
      this.scope = scope;
      this.snackbarState = snackbarState;
      this.scrollState = scrollState;
      this.cityHeaderOffset = cityHeaderOffset;
      this.listState = listState;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      TalraNexSideEffect effect = (TalraNexSideEffect) value;
      if (effect instanceof TalraNexSideEffect.ShowError) {
         TextResource text = ((TalraNexSideEffect.ShowError) effect).getText();
         this.snackbarState.setValue(text);
      } else if (effect instanceof TalraNexSideEffect.OpenRoute) {
         this.fragment.openRoute(((TalraNexSideEffect.OpenRoute) effect).getAddress());
      } else {
         // Any other effect type throws NoWhenBranchMatchedException.
         if (!(effect instanceof TalraNexSideEffect.Focus)) {
            throw new NoWhenBranchMatchedException();
         }

         TalraNexSideEffect.Focus focus = (TalraNexSideEffect.Focus) effect;
         LatLon target = focus.getTarget();
         float zoom = focus.getZoom();
         this.controller.focus(target, zoom);
         // Launched, not awaited, so emit returns without waiting for this job; the list launch
         // below also runs on its own.
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExpandSheetLambda(this.scrollState));
         // Reads the state value at the moment of the effect; a later list change does not update
         // the index computed from it.
         TalraNexUiState state = (TalraNexUiState) this.fragment.getViewModel().getState().getValue();
         Number index = TalraNexScreenKt.listIndexOf(state, focus.getOfficeId());
         // A null index skips the list launch, while the map focus and the sheet launch above
         // still happen.
         if (index != null) {
            int position = index.intValue();
            // Compensates for the city header shown above the list items.
            int offset = state.getShowCityHeaders() ? -this.cityHeaderOffset : 0;
            // For example, index 5 with headers shown and cityHeaderOffset 48 launches with
            // position 5 and offset -48; without headers the offset is 0.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPagesLambda(this.listState, position, offset));
         }
      }

      return Unit.INSTANCE;
   }
}
