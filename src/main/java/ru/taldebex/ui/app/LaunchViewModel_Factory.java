/*
 * Dagger Factory for LaunchViewModel that keeps providers for key-value storage, onboarding
 * storage, the auth repository and the Router. get resolves all four in constructor order and
 * delegates to newInstance, so each call yields a new LaunchViewModel. create is a static wrapper
 * over this class's constructor.
 */
package ru.taldebex.ui.app;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.model.data.storage.KeyValueStorage;
import ru.taldebex.model.data.storage.OnboardingStorage;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  public final Provider<KeyValueStorage> storageProvider;

  public final Provider<OnboardingStorage> onboardingStorageProvider;

  public final Provider<AuthRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public LaunchViewModel_Factory(Provider<KeyValueStorage> storageProvider,
      Provider<OnboardingStorage> onboardingStorageProvider,
      Provider<AuthRepository> repositoryProvider, Provider<Router> routerProvider) {
    this.storageProvider = storageProvider;
    this.onboardingStorageProvider = onboardingStorageProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LaunchViewModel get() {
    // This factory caches nothing: every get queries all four providers again.
    return newInstance(storageProvider.get(), onboardingStorageProvider.get(), repositoryProvider.get(), routerProvider.get());
  }

  public static LaunchViewModel_Factory create(Provider<KeyValueStorage> storageProvider,
      Provider<OnboardingStorage> onboardingStorageProvider,
      Provider<AuthRepository> repositoryProvider, Provider<Router> routerProvider) {
    return new LaunchViewModel_Factory(storageProvider, onboardingStorageProvider, repositoryProvider, routerProvider);
  }

  /**
   * Usable without providers; the argument order must follow the LaunchViewModel constructor.
   */
  public static LaunchViewModel newInstance(KeyValueStorage storage,
      OnboardingStorage onboardingStorage, AuthRepository repository, Router router) {
    return new LaunchViewModel(storage, onboardingStorage, repository, router);
  }
}
