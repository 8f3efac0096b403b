/*
 * Dagger provider for UpdateUserUseCase, backed by a ProfileRepository provider.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class UpdateUserUseCase_Factory implements Provider<UpdateUserUseCase> {
  public final Provider<ProfileRepository> repositoryProvider;

  public UpdateUserUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateUserUseCase get() {
    // The repository is resolved on every call, and a new use case is built around it each time.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateUserUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new UpdateUserUseCase_Factory(repositoryProvider);
  }

  /**
   * Shared construction path for get() and for direct callers.
   */
  public static UpdateUserUseCase newInstance(ProfileRepository repository) {
    return new UpdateUserUseCase(repository);
  }
}
