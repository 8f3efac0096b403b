/*
 * Dagger factory for AuthApi: get resolves an AuthApiProvider through the wrapped Provider and
 * passes it to the static authApi, which delegates to NetworkModule.INSTANCE; create builds the
 * factory itself.
 */
package ru.taldebex.core.network.di;

import dagger.internal.Provider;

import ru.taldebex.core.network.auth.AuthApi;
import ru.taldebex.core.network.auth.AuthApiProvider;

public final class NetworkModule_AuthApiFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_AuthApiFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public AuthApi get() {
    // The cast throws ClassCastException if the wrapped Provider yields anything but an
    // AuthApiProvider.
    return authApi((AuthApiProvider) provider.get());
  }

  public static NetworkModule_AuthApiFactory create(Provider provider) {
    return new NetworkModule_AuthApiFactory(provider);
  }

  public static AuthApi authApi(AuthApiProvider provider) {
    AuthApi api = NetworkModule.INSTANCE.authApi(provider);
    // Throws NullPointerException on a null result, so no null AuthApi is handed out.
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
