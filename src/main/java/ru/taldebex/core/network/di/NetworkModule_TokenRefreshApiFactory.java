package ru.taldebex.core.network.di;

import dagger.internal.Provider;

import ru.taldebex.core.network.auth.TokenRefreshApi;
import ru.taldebex.core.network.auth.TokenRefreshApiProvider;

public final class NetworkModule_TokenRefreshApiFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_TokenRefreshApiFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public TokenRefreshApi get() {
    // The cast throws ClassCastException if the wrapped Provider yields anything but a
    // TokenRefreshApiProvider.
    return tokenRefreshApi((TokenRefreshApiProvider) provider.get());
  }

  public static NetworkModule_TokenRefreshApiFactory create(
      Provider provider) {
    return new NetworkModule_TokenRefreshApiFactory(provider);
  }

  /**
   * Static entry point, usable without a factory instance; the result passes through o8.Provider.k
   * before it is returned.
   */
  public static TokenRefreshApi tokenRefreshApi(TokenRefreshApiProvider provider) {
    TokenRefreshApi api = NetworkModule.INSTANCE.tokenRefreshApi(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
