/*
 * Dagger factory for OkHttpClientProvider. It holds seven providers, one per constructor argument,
 * and get() pulls a fresh value from each before calling newInstance, so every get() builds a new
 * OkHttpClientProvider. create() only wraps the providers, while newInstance skips them and takes
 * ready values. The casts in get() rely on each raw provider yielding its argument's type; a
 * mismatch throws ClassCastException at that call.
 */
package ru.taldebex.core.network;

import android.content.Context;

import dagger.internal.Provider;

import okhttp3.Authenticator;

import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.core.network.config.ServerConfig;
import ru.taldebex.core.network.debug.NetworkDebugConfig;
import ru.taldebex.core.network.observability.HttpDiagnostics;
import ru.taldebex.core.network.observability.NetworkEventListener;

public final class OkHttpClientProvider_Factory implements dagger.internal.Factory {
  /**
   * Raw provider; values are cast to Context in get().
   */
  private final Provider contextProvider;

  private final Provider sessionProvider;

  private final Provider serverConfigProvider;

  private final Provider authenticatorProvider;

  private final Provider debugConfigProvider;

  private final Provider networkEventListenerProvider;

  private final Provider httpDiagnosticsProvider;

  /**
   * Providers are only stored, so no dependency is resolved until get() runs.
   */
  public OkHttpClientProvider_Factory(Provider contextProvider,
      Provider sessionProvider, Provider serverConfigProvider,
      Provider authenticatorProvider,
      Provider debugConfigProvider,
      Provider networkEventListenerProvider,
      Provider httpDiagnosticsProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.debugConfigProvider = debugConfigProvider;
    this.networkEventListenerProvider = networkEventListenerProvider;
    this.httpDiagnosticsProvider = httpDiagnosticsProvider;
  }

  @Override
  public OkHttpClientProvider get() {
    // Providers are queried left to right in constructor order, and any that throws stops the
    // build before the provider is constructed.
    return newInstance((Context) contextProvider.get(), (AuthSession) sessionProvider.get(), (ServerConfig) serverConfigProvider.get(), (Authenticator) authenticatorProvider.get(), (NetworkDebugConfig) debugConfigProvider.get(), (NetworkEventListener) networkEventListenerProvider.get(), (HttpDiagnostics) httpDiagnosticsProvider.get());
  }

  public static OkHttpClientProvider_Factory create(Provider contextProvider,
      Provider sessionProvider, Provider serverConfigProvider,
      Provider authenticatorProvider,
      Provider debugConfigProvider,
      Provider networkEventListenerProvider,
      Provider httpDiagnosticsProvider) {
    // Each call yields a new factory; nothing is shared between calls.
    return new OkHttpClientProvider_Factory(contextProvider, sessionProvider, serverConfigProvider, authenticatorProvider, debugConfigProvider, networkEventListenerProvider, httpDiagnosticsProvider);
  }

  public static OkHttpClientProvider newInstance(Context context, AuthSession session,
      ServerConfig serverConfig, Authenticator authenticator,
      NetworkDebugConfig debugConfig, NetworkEventListener networkEventListener,
      HttpDiagnostics httpDiagnostics) {
    // Arguments are forwarded in the order the constructor declares them.
    return new OkHttpClientProvider(context, session, serverConfig, authenticator, debugConfig, networkEventListener, httpDiagnostics);
  }
}
