/*
 * Dagger provider for ObserveAccountSummaryUseCase, built around an AccountSummaryRepository
 * provider.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;

public final class ObserveAccountSummaryUseCase_Factory implements Provider<ObserveAccountSummaryUseCase> {
  public final Provider<AccountSummaryRepository> repositoryProvider;

  public ObserveAccountSummaryUseCase_Factory(
      Provider<AccountSummaryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveAccountSummaryUseCase get() {
    // The repository is fetched from its provider on every call, and a new use case is built
    // around it each time.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveAccountSummaryUseCase_Factory create(
      Provider<AccountSummaryRepository> repositoryProvider) {
    return new ObserveAccountSummaryUseCase_Factory(repositoryProvider);
  }

  /**
   * Shared construction path for get() and for callers holding a repository directly.
   */
  public static ObserveAccountSummaryUseCase newInstance(AccountSummaryRepository repository) {
    return new ObserveAccountSummaryUseCase(repository);
  }
}
