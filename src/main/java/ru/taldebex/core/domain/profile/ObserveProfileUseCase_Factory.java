/*
 * Dagger provider for ObserveProfileUseCase, holding a provider for the profile repository and one
 * for the dispatchers. Each get() asks both providers for an instance and builds a new use case
 * through newInstance.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class ObserveProfileUseCase_Factory implements Provider<ObserveProfileUseCase> {
  public final Provider<ProfileRepository> repositoryProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public ObserveProfileUseCase_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveProfileUseCase get() {
    // Both dependencies are resolved on every get(), so no use case instance is kept here.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static ObserveProfileUseCase_Factory create(Provider<ProfileRepository> repositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ObserveProfileUseCase_Factory(repositoryProvider, dispatchersProvider);
  }

  public static ObserveProfileUseCase newInstance(ProfileRepository repository,
      DispatchersProvider dispatchers) {
    // Arguments follow the constructor's order, repository first and dispatchers second.
    return new ObserveProfileUseCase(repository, dispatchers);
  }
}
