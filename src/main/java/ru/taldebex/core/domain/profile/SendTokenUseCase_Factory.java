/*
 * Dagger provider for SendTokenUseCase, backed by a ProfileRepository provider.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class SendTokenUseCase_Factory implements Provider<SendTokenUseCase> {
  public final Provider<ProfileRepository> repositoryProvider;

  public SendTokenUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendTokenUseCase get() {
    // The repository is resolved again on every call, and a new use case is built each time.
    return newInstance(repositoryProvider.get());
  }

  public static SendTokenUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new SendTokenUseCase_Factory(repositoryProvider);
  }

  /**
   * Shared construction path for get() and for direct callers.
   */
  public static SendTokenUseCase newInstance(ProfileRepository repository) {
    return new SendTokenUseCase(repository);
  }
}
