package ru.taldebex.core.network.di;

import di.e_2;

import ru.taldebex.core.network.auth.AuthApi;
import ru.taldebex.core.network.auth.AuthApiProvider;

public final class NetworkModule_AuthApiFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_AuthApiFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public AuthApi get() {
    // The cast throws ClassCastException if the wrapped e_2 yields anything but an
    // AuthApiProvider.
    return authApi((AuthApiProvider) provider.get());
  }

  public static NetworkModule_AuthApiFactory create(e_2 provider) {
    return new NetworkModule_AuthApiFactory(provider);
  }

  public static AuthApi authApi(AuthApiProvider provider) {
    AuthApi api = NetworkModule.INSTANCE.authApi(provider);
    o8.e_2.k(api);
    return api;
  }
}
