/*
 * Adapts PhoneInputViewModel_Factory to PhoneInputViewModel.Factory, so a ViewModel is built from
 * a bundle alone. Both static methods return a raw Provider around one new adapter, via
 * InstanceFactory, which returns that same adapter on every get.
 */
package ru.taldebex.ui.phoneinput;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PhoneInputViewModel_Factory_Impl implements PhoneInputViewModel.Factory {
  public final PhoneInputViewModel_Factory delegateFactory;

  public PhoneInputViewModel_Factory_Impl(PhoneInputViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ru.taldebex.ui.phoneinput.PhoneInputViewModel create(PhoneInputBundle bundle) {
    // Forwards to get, which fetches the three dependencies from their providers.
    return delegateFactory.get(bundle);
  }

  public static Provider create(
      PhoneInputViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PhoneInputViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider createFactoryProvider(
      PhoneInputViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PhoneInputViewModel_Factory_Impl(delegateFactory));
  }
}
