/*
 * Dagger factory for OkHttpClient: the wrapped Provider yields an OkHttpClientProvider, whose
 * result NetworkModule.INSTANCE returns unchanged. No client is kept here, so reuse across calls
 * depends on OkHttpClientProvider.
 */
package ru.taldebex.core.network.di;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.taldebex.core.network.OkHttpClientProvider;

public final class NetworkModule_OkHttpClientFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_OkHttpClientFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves OkHttpClientProvider on every call. The cast throws if the wrapped Provider yields
    // another type.
    return okHttpClient((OkHttpClientProvider) provider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(Provider provider) {
    return new NetworkModule_OkHttpClientFactory(provider);
  }

  public static OkHttpClient okHttpClient(OkHttpClientProvider provider) {
    OkHttpClient client = NetworkModule.INSTANCE.okHttpClient(provider);
    // Stops a null client with NullPointerException before any caller receives it.
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
