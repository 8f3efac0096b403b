/*
 * Dagger provider for UpdatePhoneUseCase. Each get() pulls a ProfileRepository from the injected
 * provider and builds a new use case.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class UpdatePhoneUseCase_Factory implements Provider<UpdatePhoneUseCase> {
  public final Provider<ProfileRepository> repositoryProvider;

  public UpdatePhoneUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdatePhoneUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdatePhoneUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new UpdatePhoneUseCase_Factory(repositoryProvider);
  }

  /**
   * Both get() and callers holding a repository use this single construction path.
   */
  public static UpdatePhoneUseCase newInstance(ProfileRepository repository) {
    return new UpdatePhoneUseCase(repository);
  }
}
