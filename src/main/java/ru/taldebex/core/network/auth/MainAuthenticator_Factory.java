/*
 * Dagger factory for MainAuthenticator, holding four providers: the session, the token refresh
 * API, the failure notifier and the network event listener. get() resolves three of them at once
 * but passes the refresh API provider on unresolved. create only stores the providers, and
 * newInstance builds directly from values the caller already has.
 */
package ru.taldebex.core.network.auth;

import dagger.internal.Provider;

import dagger.internal.Factory;

import ru.taldebex.core.network.observability.NetworkEventListener;

public final class MainAuthenticator_Factory implements Factory {
  private final Provider sessionProvider;

  private final Provider refreshApiProvider;

  private final Provider authFailureNotifierProvider;

  private final Provider networkEventListenerProvider;

  public MainAuthenticator_Factory(Provider sessionProvider,
      Provider refreshApiProvider,
      Provider authFailureNotifierProvider,
      Provider networkEventListenerProvider) {
    this.sessionProvider = sessionProvider;
    this.refreshApiProvider = refreshApiProvider;
    this.authFailureNotifierProvider = authFailureNotifierProvider;
    this.networkEventListenerProvider = networkEventListenerProvider;
  }

  @Override
  public MainAuthenticator get() {
    // refreshApiProvider is passed itself rather than its get() result, so building a
    // MainAuthenticator does not build the refresh HTTP client here.
    return newInstance((AuthSession) sessionProvider.get(), refreshApiProvider, (AuthFailureNotifier) authFailureNotifierProvider.get(), (NetworkEventListener) networkEventListenerProvider.get());
  }

  public static MainAuthenticator_Factory create(Provider sessionProvider,
      Provider refreshApiProvider,
      Provider authFailureNotifierProvider,
      Provider networkEventListenerProvider) {
    return new MainAuthenticator_Factory(sessionProvider, refreshApiProvider, authFailureNotifierProvider, networkEventListenerProvider);
  }

  /**
   * refreshApi is typed as javax.inject.Provider, the interface TokenRefreshApiProvider
   * implements, so an instance of that class fits this parameter.
   */
  public static MainAuthenticator newInstance(AuthSession session,
      javax.inject.Provider refreshApi, AuthFailureNotifier authFailureNotifier,
      NetworkEventListener networkEventListener) {
    return new MainAuthenticator(session, refreshApi, authFailureNotifier, networkEventListener);
  }
}
