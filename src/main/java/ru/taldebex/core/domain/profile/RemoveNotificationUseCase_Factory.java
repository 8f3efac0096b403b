/*
 * Dagger provider for RemoveNotificationUseCase, holding a ProfileRepository provider.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class RemoveNotificationUseCase_Factory implements Provider<RemoveNotificationUseCase> {
  public final Provider<ProfileRepository> repositoryProvider;

  public RemoveNotificationUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveNotificationUseCase get() {
    // The repository is resolved again on every call, and each call yields a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveNotificationUseCase_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new RemoveNotificationUseCase_Factory(repositoryProvider);
  }

  /**
   * Shared construction path for get() and for callers that already have a repository.
   */
  public static RemoveNotificationUseCase newInstance(ProfileRepository repository) {
    return new RemoveNotificationUseCase(repository);
  }
}
