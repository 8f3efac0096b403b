/*
 * Dagger factory for DeliveryApi, the last link of the chain from Provider to DeliveryApiProvider
 * to Retrofit.create. get resolves the provider through the wrapped Provider; deliveryApi
 * delegates to NetworkModule.INSTANCE and rejects null.
 */
package ru.taldebex.core.network.di;

import dagger.internal.Provider;

import ru.taldebex.core.network.delivery.DeliveryApi;
import ru.taldebex.core.network.delivery.DeliveryApiProvider;

public final class NetworkModule_DeliveryApiFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_DeliveryApiFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public DeliveryApi get() {
    // The cast throws ClassCastException if the wrapped Provider yields anything but a
    // DeliveryApiProvider.
    return deliveryApi((DeliveryApiProvider) provider.get());
  }

  public static NetworkModule_DeliveryApiFactory create(Provider provider) {
    return new NetworkModule_DeliveryApiFactory(provider);
  }

  public static DeliveryApi deliveryApi(DeliveryApiProvider provider) {
    DeliveryApi api = NetworkModule.INSTANCE.deliveryApi(provider);
    // A null DeliveryApi from the module raises NullPointerException here rather than later at an
    // injection site.
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
