package ru.taldebex.core.network.di;

import di.e_2;

import ru.taldebex.core.network.pay.PayApi;
import ru.taldebex.core.network.pay.PayApiProvider;

public final class NetworkModule_PayApiFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_PayApiFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public PayApi get() {
    // The cast throws ClassCastException if the wrapped e_2 yields anything but a PayApiProvider.
    return payApi((PayApiProvider) provider.get());
  }

  public static NetworkModule_PayApiFactory create(e_2 provider) {
    return new NetworkModule_PayApiFactory(provider);
  }

  public static PayApi payApi(PayApiProvider provider) {
    PayApi api = NetworkModule.INSTANCE.payApi(provider);
    o8.e_2.k(api);
    return api;
  }
}
