/*
 * Dagger factory for DiagnosticsHeaderFactory that resolves its three dependencies on each get: an
 * auth session, a profile repository and dispatchers.
 */
package ru.taldebex.diagnostics;

import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.network.auth.AuthSession;

public final class DiagnosticsHeaderFactory_Factory implements Provider {
  public final Provider authSessionProvider;
  public final Provider profileRepositoryProvider;
  public final Provider dispatchersProvider;

  public DiagnosticsHeaderFactory_Factory(
      Provider authSessionProvider,
      Provider profileRepositoryProvider,
      Provider dispatchersProvider) {
    this.authSessionProvider = authSessionProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static DiagnosticsHeaderFactory_Factory create(
      Provider authSessionProvider,
      Provider profileRepositoryProvider,
      Provider dispatchersProvider) {
    return new DiagnosticsHeaderFactory_Factory(
        authSessionProvider, profileRepositoryProvider, dispatchersProvider);
  }

  public static DiagnosticsHeaderFactory newInstance(
      AuthSession authSession,
      ProfileRepository profileRepository,
      DispatchersProvider dispatchers) {
    return new DiagnosticsHeaderFactory(authSession, profileRepository, dispatchers);
  }

  @Override
  public DiagnosticsHeaderFactory get() {
    // Every call constructs a new DiagnosticsHeaderFactory from freshly resolved dependencies; the
    // provider casts fail with ClassCastException if a provider yields the wrong type.
    return newInstance(
        (AuthSession) authSessionProvider.get(),
        (ProfileRepository) profileRepositoryProvider.get(),
        (DispatchersProvider) dispatchersProvider.get());
  }
}
