package ru.taldebex.core.network.di;

import di.e_2;

import rg.f0_2;

import ru.taldebex.core.network.OkHttpClientProvider;

public final class NetworkModule_OkHttpClientFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_OkHttpClientFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public f0_2 get() {
    // Resolves OkHttpClientProvider on every call. The cast throws if the wrapped e_2 yields
    // another type.
    return okHttpClient((OkHttpClientProvider) provider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(e_2 provider) {
    return new NetworkModule_OkHttpClientFactory(provider);
  }

  public static f0_2 okHttpClient(OkHttpClientProvider provider) {
    f0_2 client = NetworkModule.INSTANCE.okHttpClient(provider);
    o8.e_2.k(client);
    return client;
  }
}
