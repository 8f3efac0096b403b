package ru.taldebex.ui.payment;

import di.c_2;
import di.e_2;

import re.a_2;

/**
 * Adapts the delegate to PaymentViewModel.Factory, so callers supply only the bundle.
 */
public final class PaymentViewModel_Factory_Impl implements PaymentViewModel.Factory {
  public final PaymentViewModel_Factory delegateFactory;

  public PaymentViewModel_Factory_Impl(PaymentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentViewModel create(PaymentBundle paymentBundle) {
    return delegateFactory.get(paymentBundle);
  }

  /**
   * Both static methods wrap the same adapter and differ only in declared return type.
   */
  public static a_2 create(
      PaymentViewModel_Factory delegateFactory) {
    return new c_2(new PaymentViewModel_Factory_Impl(delegateFactory));
  }

  public static e_2 createFactoryProvider(
      PaymentViewModel_Factory delegateFactory) {
    return new c_2(new PaymentViewModel_Factory_Impl(delegateFactory));
  }
}
