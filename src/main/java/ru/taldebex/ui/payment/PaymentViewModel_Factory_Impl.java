/*
 * Adapts PaymentViewModel_Factory to the PaymentViewModel.Factory interface by forwarding
 * create(bundle) to get(bundle).
 */
package ru.taldebex.ui.payment;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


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
   * Both static methods build a new adapter and wrap it in an InstanceFactory. They differ only in
   * whether the returned Provider type is the javax.inject one or Dagger's own.
   */
  public static javax.inject.Provider<PaymentViewModel.Factory> create(
      PaymentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<PaymentViewModel.Factory> createFactoryProvider(
      PaymentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentViewModel_Factory_Impl(delegateFactory));
  }
}
