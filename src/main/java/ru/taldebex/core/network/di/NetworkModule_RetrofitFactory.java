package ru.taldebex.core.network.di;

import api.params.n0;

import di.e_2;

import ru.taldebex.core.network.RetrofitProvider;

public final class NetworkModule_RetrofitFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_RetrofitFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public n0 get() {
    // No caching: every get() resolves the RetrofitProvider again and forwards its result.
    return retrofit((RetrofitProvider) provider.get());
  }

  public static NetworkModule_RetrofitFactory create(e_2 provider) {
    return new NetworkModule_RetrofitFactory(provider);
  }

  public static n0 retrofit(RetrofitProvider provider) {
    n0 retrofit = NetworkModule.INSTANCE.retrofit(provider);
    o8.e_2.k(retrofit);
    return retrofit;
  }
}
