/*
 * Dagger factory for PayApi: get casts the wrapped Provider's value to PayApiProvider and passes
 * it on; payApi asks NetworkModule.INSTANCE for the API and refuses a null one.
 */
package ru.taldebex.core.network.di;

import dagger.internal.Provider;

import ru.taldebex.core.network.pay.PayApi;
import ru.taldebex.core.network.pay.PayApiProvider;

public final class NetworkModule_PayApiFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_PayApiFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public PayApi get() {
    // The cast throws ClassCastException if the wrapped Provider yields anything but a PayApiProvider.
    return payApi((PayApiProvider) provider.get());
  }

  public static NetworkModule_PayApiFactory create(Provider provider) {
    return new NetworkModule_PayApiFactory(provider);
  }

  public static PayApi payApi(PayApiProvider provider) {
    PayApi api = NetworkModule.INSTANCE.payApi(provider);
    // Throws NullPointerException if the module produced null, ending the injection there.
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
