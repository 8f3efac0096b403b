/*
 * Adapts PaymentGateViewModel_Factory to the PaymentGateViewModel.Factory interface, so callers
 * create the ViewModel from a bundle alone. Both static methods wrap one new adapter in
 * InstanceFactory, which returns that same adapter on every get. They differ only in returning
 * javax.inject.Provider or dagger.internal.Provider.
 */
package ru.taldebex.ui.paymentgate;



import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PaymentGateViewModel_Factory_Impl implements PaymentGateViewModel.Factory {
  public final PaymentGateViewModel_Factory delegateFactory;

  public PaymentGateViewModel_Factory_Impl(PaymentGateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ru.taldebex.ui.paymentgate.PaymentGateViewModel create(PaymentGateBundle bundle) {
    // Delegates to get, which pulls the router and recorder from their providers.
    return delegateFactory.get(bundle);
  }

  public static javax.inject.Provider<PaymentGateViewModel.Factory> create(
      PaymentGateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentGateViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<PaymentGateViewModel.Factory> createFactoryProvider(
      PaymentGateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentGateViewModel_Factory_Impl(delegateFactory));
  }
}
