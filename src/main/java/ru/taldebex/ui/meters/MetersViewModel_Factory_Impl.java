/*
 * Adapts MetersViewModel_Factory to the MetersViewModel.Factory interface: create(bundle) forwards
 * to the delegate's get. The two static methods wrap a new adapter in an InstanceFactory so it can
 * be handed out as a Provider, one typed as javax.inject.Provider and the other as
 * dagger.internal.Provider, each returning that same adapter.
 */
package ru.taldebex.ui.meters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


public final class MetersViewModel_Factory_Impl implements MetersViewModel.Factory {
  public final MetersViewModel_Factory delegateFactory;

  public MetersViewModel_Factory_Impl(MetersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MetersViewModel create(MetersBundle bundle) {
    return delegateFactory.get(bundle);
  }

  public static javax.inject.Provider<MetersViewModel.Factory> create(
      MetersViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MetersViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<MetersViewModel.Factory> createFactoryProvider(
      MetersViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MetersViewModel_Factory_Impl(delegateFactory));
  }
}
