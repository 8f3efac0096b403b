package ru.taldebex.core.network.di;

import di.e_2;

import ru.taldebex.core.network.auth.TokenRefreshApi;
import ru.taldebex.core.network.auth.TokenRefreshApiProvider;

public final class NetworkModule_TokenRefreshApiFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_TokenRefreshApiFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public TokenRefreshApi get() {
    // The cast throws ClassCastException if the wrapped e_2 yields anything but a
    // TokenRefreshApiProvider.
    return tokenRefreshApi((TokenRefreshApiProvider) provider.get());
  }

  public static NetworkModule_TokenRefreshApiFactory create(
      e_2 provider) {
    return new NetworkModule_TokenRefreshApiFactory(provider);
  }

  /**
   * Static entry point, usable without a factory instance; the result passes through o8.e_2.k
   * before it is returned.
   */
  public static TokenRefreshApi tokenRefreshApi(TokenRefreshApiProvider provider) {
    TokenRefreshApi api = NetworkModule.INSTANCE.tokenRefreshApi(provider);
    o8.e_2.k(api);
    return api;
  }
}
