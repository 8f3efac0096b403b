package ru.taldebex.ui.payment;

import app.chat.flow.j_2;

import se.z_2;

import u0.u0_2;

import we.d_2;

public final class PaymentEffectCollector implements j_2 {
  public final PaymentFragment fragment;

  public final u0_2 navigator;

  public PaymentEffectCollector(PaymentFragment fragment, u0_2 navigator) {
    this.fragment = fragment;
    this.navigator = navigator;
  }

  @Override
  public final Object emit(Object value, d_2 $completion) {
    // Unchecked cast: the flow must carry only PaymentSideEffect values.
    PaymentSideEffect sideEffect = (PaymentSideEffect) value;
    // Custom-tab effects go to the fragment with page, success and fail URLs; every other effect
    // goes with the navigator.
    if (sideEffect instanceof PaymentSideEffect.OpenCustomTabs) {
      PaymentSideEffect.OpenCustomTabs it = (PaymentSideEffect.OpenCustomTabs) sideEffect;
      PaymentFragment._access$openCustomTabs(fragment, ((PaymentSideEffect.OpenCustomTabs) it).getPageUrl(), ((PaymentSideEffect.OpenCustomTabs) it).getSuccess(), ((PaymentSideEffect.OpenCustomTabs) it).getFail());
    } else {
      PaymentFragment._access$Content$lambda$4(navigator, sideEffect);
    }
    return z_2.a;
  }
}
