/*
 * Dagger provider for RemoveAccountUseCase. Each get() pulls a ProfileRepository from the injected
 * provider and builds a new use case from it.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class RemoveAccountUseCase_Factory implements Provider<RemoveAccountUseCase> {
  public final Provider<ProfileRepository> repositoryProvider;

  public RemoveAccountUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveAccountUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemoveAccountUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new RemoveAccountUseCase_Factory(repositoryProvider);
  }

  /**
   * Both get() and callers with a ready repository go through this one constructor call.
   */
  public static RemoveAccountUseCase newInstance(ProfileRepository repository) {
    return new RemoveAccountUseCase(repository);
  }
}
