/*
 * Dagger provider for RefreshAccountSummaryUseCase, backed by an AccountSummaryRepository
 * provider.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;

public final class RefreshAccountSummaryUseCase_Factory implements Provider<RefreshAccountSummaryUseCase> {
  public final Provider<AccountSummaryRepository> repositoryProvider;

  public RefreshAccountSummaryUseCase_Factory(
      Provider<AccountSummaryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshAccountSummaryUseCase get() {
    // Each call resolves the repository again and constructs a new use case, so callers never
    // share an instance through this factory.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshAccountSummaryUseCase_Factory create(
      Provider<AccountSummaryRepository> repositoryProvider) {
    return new RefreshAccountSummaryUseCase_Factory(repositoryProvider);
  }

  /**
   * Single construction path used by get() and by direct callers.
   */
  public static RefreshAccountSummaryUseCase newInstance(AccountSummaryRepository repository) {
    return new RefreshAccountSummaryUseCase(repository);
  }
}
