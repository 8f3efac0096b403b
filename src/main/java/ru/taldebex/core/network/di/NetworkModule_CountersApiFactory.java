package ru.taldebex.core.network.di;

import di.e_2;

import ru.taldebex.core.network.counters.CountersApi;
import ru.taldebex.core.network.counters.CountersApiProvider;

public final class NetworkModule_CountersApiFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_CountersApiFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public CountersApi get() {
    // Resolves the provider on every call. Any caching lives in the provider, not in this factory.
    return countersApi((CountersApiProvider) provider.get());
  }

  public static NetworkModule_CountersApiFactory create(e_2 provider) {
    return new NetworkModule_CountersApiFactory(provider);
  }

  /**
   * Static, so the value can be built without a factory instance, still via
   * NetworkModule.INSTANCE.
   */
  public static CountersApi countersApi(CountersApiProvider provider) {
    CountersApi api = NetworkModule.INSTANCE.countersApi(provider);
    o8.e_2.k(api);
    return api;
  }
}
