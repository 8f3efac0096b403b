/*
 * Dagger provider for AddAccountUseCase. Each get() pulls a ProfileRepository from the injected
 * provider and builds a new use case from it.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class AddAccountUseCase_Factory implements Provider<AddAccountUseCase> {
  public final Provider<ProfileRepository> repositoryProvider;

  public AddAccountUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddAccountUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddAccountUseCase_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new AddAccountUseCase_Factory(repositoryProvider);
  }

  /**
   * Both get() and callers that already hold a repository use this one construction path.
   */
  public static AddAccountUseCase newInstance(ProfileRepository repository) {
    return new AddAccountUseCase(repository);
  }
}
