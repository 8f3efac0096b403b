/*
 * Flow collector that routes each PaymentSideEffect emitted for the payment screen.
 */
package ru.taldebex.ui.payment;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

public final class PaymentEffectCollector implements FlowCollector<Object> {
  public final PaymentFragment fragment;

  public final MutableState<PaymentSideEffect> navigator;

  public PaymentEffectCollector(PaymentFragment fragment, MutableState<PaymentSideEffect> navigator) {
    this.fragment = fragment;
    this.navigator = navigator;
  }

  @Override
  public final Object emit(Object value, Continuation $completion) {
    // An unchecked cast: any value that is not a PaymentSideEffect throws ClassCastException.
    PaymentSideEffect sideEffect = (PaymentSideEffect) value;
    // Custom-tab effects are executed right away on the fragment with their page, success and fail
    // values. Every other effect is written into navigator, replacing the previous value.
    if (sideEffect instanceof PaymentSideEffect.OpenCustomTabs) {
      PaymentSideEffect.OpenCustomTabs it = (PaymentSideEffect.OpenCustomTabs) sideEffect;
      fragment.openCustomTabs(((PaymentSideEffect.OpenCustomTabs) it).getPageUrl(), ((PaymentSideEffect.OpenCustomTabs) it).getSuccess(), ((PaymentSideEffect.OpenCustomTabs) it).getFail());
    } else {
      navigator.setValue(sideEffect);
    }
    return Unit.INSTANCE;
  }
}
