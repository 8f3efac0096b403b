package ru.taldebex.core.network;

import android.content.Context;

import di.e_2;

import rg.c_2;

import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.core.network.config.ServerConfig;
import ru.taldebex.core.network.debug.NetworkDebugConfig;
import ru.taldebex.core.network.observability.HttpDiagnostics;
import ru.taldebex.core.network.observability.NetworkEventListener;

public final class OkHttpClientProvider_Factory implements e_2 {
  private final e_2 contextProvider;

  private final e_2 sessionProvider;

  private final e_2 serverConfigProvider;

  private final e_2 authenticatorProvider;

  private final e_2 debugConfigProvider;

  private final e_2 networkEventListenerProvider;

  private final e_2 httpDiagnosticsProvider;

  /**
   * The providers are only stored here; none is called before get().
   */
  public OkHttpClientProvider_Factory(e_2 contextProvider,
      e_2 sessionProvider, e_2 serverConfigProvider,
      e_2 authenticatorProvider,
      e_2 debugConfigProvider,
      e_2 networkEventListenerProvider,
      e_2 httpDiagnosticsProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.debugConfigProvider = debugConfigProvider;
    this.networkEventListenerProvider = networkEventListenerProvider;
    this.httpDiagnosticsProvider = httpDiagnosticsProvider;
  }

  /**
   * Each call pulls fresh values from all seven providers and makes a new OkHttpClientProvider.
   * Each provider must yield the type it is cast to, or a ClassCastException is thrown.
   */
  @Override
  public OkHttpClientProvider get() {
    return newInstance((Context) contextProvider.get(), (AuthSession) sessionProvider.get(), (ServerConfig) serverConfigProvider.get(), (c_2) authenticatorProvider.get(), (NetworkDebugConfig) debugConfigProvider.get(), (NetworkEventListener) networkEventListenerProvider.get(), (HttpDiagnostics) httpDiagnosticsProvider.get());
  }

  /**
   * Makes a new factory on every call.
   */
  public static OkHttpClientProvider_Factory create(e_2 contextProvider,
      e_2 sessionProvider, e_2 serverConfigProvider,
      e_2 authenticatorProvider,
      e_2 debugConfigProvider,
      e_2 networkEventListenerProvider,
      e_2 httpDiagnosticsProvider) {
    return new OkHttpClientProvider_Factory(contextProvider, sessionProvider, serverConfigProvider, authenticatorProvider, debugConfigProvider, networkEventListenerProvider, httpDiagnosticsProvider);
  }

  /**
   * Arguments pass straight to the constructor in the same order.
   */
  public static OkHttpClientProvider newInstance(Context context, AuthSession session,
      ServerConfig serverConfig, c_2 authenticator,
      NetworkDebugConfig debugConfig, NetworkEventListener networkEventListener,
      HttpDiagnostics httpDiagnostics) {
    return new OkHttpClientProvider(context, session, serverConfig, authenticator, debugConfig, networkEventListener, httpDiagnostics);
  }
}
