/*
 * Dagger provider that builds a new GetProfileUseCase on each get(), taking the ProfileRepository
 * from the injected provider at that moment. create wraps a provider, and newInstance builds from
 * a repository already in hand.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class GetProfileUseCase_Factory implements Provider<GetProfileUseCase> {
  public final Provider<ProfileRepository> repositoryProvider;

  public GetProfileUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProfileUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetProfileUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new GetProfileUseCase_Factory(repositoryProvider);
  }

  public static GetProfileUseCase newInstance(ProfileRepository repository) {
    return new GetProfileUseCase(repository);
  }
}
