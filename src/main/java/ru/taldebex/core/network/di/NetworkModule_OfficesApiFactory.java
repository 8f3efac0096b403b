package ru.taldebex.core.network.di;

import di.e_2;

import ru.taldebex.core.network.offices.OfficesApi;
import ru.taldebex.core.network.offices.OfficesApiProvider;

public final class NetworkModule_OfficesApiFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_OfficesApiFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public OfficesApi get() {
    // The cast throws ClassCastException if the wrapped e_2 yields anything but an
    // OfficesApiProvider.
    return officesApi((OfficesApiProvider) provider.get());
  }

  public static NetworkModule_OfficesApiFactory create(e_2 provider) {
    return new NetworkModule_OfficesApiFactory(provider);
  }

  /**
   * Static entry point, usable without a factory instance; the result passes through o8.e_2.k
   * first.
   */
  public static OfficesApi officesApi(OfficesApiProvider provider) {
    OfficesApi api = NetworkModule.INSTANCE.officesApi(provider);
    o8.e_2.k(api);
    return api;
  }
}
