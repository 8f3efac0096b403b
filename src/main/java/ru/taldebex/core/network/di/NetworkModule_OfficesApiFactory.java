package ru.taldebex.core.network.di;

import dagger.internal.Provider;

import ru.taldebex.core.network.offices.OfficesApi;
import ru.taldebex.core.network.offices.OfficesApiProvider;

public final class NetworkModule_OfficesApiFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_OfficesApiFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public OfficesApi get() {
    // The cast throws ClassCastException if the wrapped Provider yields anything but an
    // OfficesApiProvider.
    return officesApi((OfficesApiProvider) provider.get());
  }

  public static NetworkModule_OfficesApiFactory create(Provider provider) {
    return new NetworkModule_OfficesApiFactory(provider);
  }

  /**
   * Static entry point, usable without a factory instance; the result passes through o8.Provider.k
   * first.
   */
  public static OfficesApi officesApi(OfficesApiProvider provider) {
    OfficesApi api = NetworkModule.INSTANCE.officesApi(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
