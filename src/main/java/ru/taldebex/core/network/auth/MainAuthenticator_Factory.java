package ru.taldebex.core.network.auth;

import di.e_2;

import re.a_2;

import ru.taldebex.core.network.observability.NetworkEventListener;

public final class MainAuthenticator_Factory implements e_2 {
  private final e_2 sessionProvider;

  private final e_2 refreshApiProvider;

  private final e_2 authFailureNotifierProvider;

  private final e_2 networkEventListenerProvider;

  public MainAuthenticator_Factory(e_2 sessionProvider,
      e_2 refreshApiProvider,
      e_2 authFailureNotifierProvider,
      e_2 networkEventListenerProvider) {
    this.sessionProvider = sessionProvider;
    this.refreshApiProvider = refreshApiProvider;
    this.authFailureNotifierProvider = authFailureNotifierProvider;
    this.networkEventListenerProvider = networkEventListenerProvider;
  }

  @Override
  public MainAuthenticator get() {
    // Session, notifier and listener are resolved on every get(). refreshApiProvider is passed on
    // unresolved, so the refresh API is built only when the authenticator asks for it.
    return newInstance((AuthSession) sessionProvider.get(), refreshApiProvider, (AuthFailureNotifier) authFailureNotifierProvider.get(), (NetworkEventListener) networkEventListenerProvider.get());
  }

  public static MainAuthenticator_Factory create(e_2 sessionProvider,
      e_2 refreshApiProvider,
      e_2 authFailureNotifierProvider,
      e_2 networkEventListenerProvider) {
    return new MainAuthenticator_Factory(sessionProvider, refreshApiProvider, authFailureNotifierProvider, networkEventListenerProvider);
  }

  /**
   * refreshApi is the provider type, not TokenRefreshApi. Pass a provider here so that building
   * the refresh client stays under the authenticator's control.
   */
  public static MainAuthenticator newInstance(AuthSession session,
      a_2 refreshApi, AuthFailureNotifier authFailureNotifier,
      NetworkEventListener networkEventListener) {
    return new MainAuthenticator(session, refreshApi, authFailureNotifier, networkEventListener);
  }
}
