/*
 * Dagger factory producing TokenRefreshApiProvider from providers for Gson, ServerConfig and
 * HttpDiagnostics.
 */
package ru.taldebex.core.network.auth;

import com.google.gson.Gson;

import dagger.internal.Provider;

import ru.taldebex.core.network.config.ServerConfig;
import ru.taldebex.core.network.observability.HttpDiagnostics;

public final class TokenRefreshApiProvider_Factory implements dagger.internal.Factory {
  private final Provider gsonProvider;

  private final Provider serverConfigProvider;

  private final Provider httpDiagnosticsProvider;

  public TokenRefreshApiProvider_Factory(Provider gsonProvider,
      Provider serverConfigProvider,
      Provider httpDiagnosticsProvider) {
    this.gsonProvider = gsonProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.httpDiagnosticsProvider = httpDiagnosticsProvider;
  }

  @Override
  public TokenRefreshApiProvider get() {
    // Each get() resolves all three dependencies again and returns a new provider. A null Gson
    // passes through here and only fails when that provider's own get() runs.
    return newInstance((Gson) gsonProvider.get(), (ServerConfig) serverConfigProvider.get(), (HttpDiagnostics) httpDiagnosticsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static TokenRefreshApiProvider_Factory create(Provider gsonProvider,
      Provider serverConfigProvider,
      Provider httpDiagnosticsProvider) {
    return new TokenRefreshApiProvider_Factory(gsonProvider, serverConfigProvider, httpDiagnosticsProvider);
  }

  /**
   * Builds directly from ready values, bypassing the stored providers.
   */
  public static TokenRefreshApiProvider newInstance(Gson gson, ServerConfig serverConfig,
      HttpDiagnostics httpDiagnostics) {
    return new TokenRefreshApiProvider(gson, serverConfig, httpDiagnostics);
  }
}
