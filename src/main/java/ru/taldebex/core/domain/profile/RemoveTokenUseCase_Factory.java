/*
 * Dagger provider for RemoveTokenUseCase. Each get() takes a ProfileRepository from the injected
 * provider and builds a new use case.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class RemoveTokenUseCase_Factory implements Provider<RemoveTokenUseCase> {
  public final Provider<ProfileRepository> repositoryProvider;

  public RemoveTokenUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveTokenUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemoveTokenUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new RemoveTokenUseCase_Factory(repositoryProvider);
  }

  /**
   * One construction path, shared by get() and by callers holding a repository.
   */
  public static RemoveTokenUseCase newInstance(ProfileRepository repository) {
    return new RemoveTokenUseCase(repository);
  }
}
