/*
 * Dagger factory for CountersApi: get resolves a CountersApiProvider from the wrapped Provider,
 * and the static countersApi delegates to NetworkModule.INSTANCE, then checks the result for null.
 */
package ru.taldebex.core.network.di;

import dagger.internal.Provider;

import ru.taldebex.core.network.counters.CountersApi;
import ru.taldebex.core.network.counters.CountersApiProvider;

public final class NetworkModule_CountersApiFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_CountersApiFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public CountersApi get() {
    // Resolved anew on each call; a value other than CountersApiProvider throws
    // ClassCastException.
    return countersApi((CountersApiProvider) provider.get());
  }

  public static NetworkModule_CountersApiFactory create(Provider provider) {
    return new NetworkModule_CountersApiFactory(provider);
  }

  public static CountersApi countersApi(CountersApiProvider provider) {
    CountersApi api = NetworkModule.INSTANCE.countersApi(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
