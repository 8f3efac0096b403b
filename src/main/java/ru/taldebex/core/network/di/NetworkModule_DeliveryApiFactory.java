package ru.taldebex.core.network.di;

import di.e_2;

import ru.taldebex.core.network.delivery.DeliveryApi;
import ru.taldebex.core.network.delivery.DeliveryApiProvider;

public final class NetworkModule_DeliveryApiFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_DeliveryApiFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public DeliveryApi get() {
    // The cast throws ClassCastException if the wrapped e_2 yields anything but a
    // DeliveryApiProvider.
    return deliveryApi((DeliveryApiProvider) provider.get());
  }

  public static NetworkModule_DeliveryApiFactory create(e_2 provider) {
    return new NetworkModule_DeliveryApiFactory(provider);
  }

  /**
   * Always routes through NetworkModule.INSTANCE, so changes to deliveryApi there apply to both
   * paths.
   */
  public static DeliveryApi deliveryApi(DeliveryApiProvider provider) {
    DeliveryApi api = NetworkModule.INSTANCE.deliveryApi(provider);
    o8.e_2.k(api);
    return api;
  }
}
