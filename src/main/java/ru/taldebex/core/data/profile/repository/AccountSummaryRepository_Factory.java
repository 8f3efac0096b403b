/*
 * Supplies AccountSummaryRepository instances through Dagger's Factory contract. It holds
 * providers for the profile, counters, account debt and receipt repositories. Each get() call
 * pulls one value from each provider, casts it to the constructor's parameter type and builds a
 * new repository through newInstance. create wraps four existing providers in a new factory, and
 * newInstance builds a repository directly from dependencies the caller already has. This factory
 * depends on AccountDebtRepository, whose own factory in turn depends on ProfileRepository, so
 * both paths reach the profile repository.
 */
package ru.taldebex.core.data.profile.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.counters.repository.CountersRepository;
import ru.taldebex.core.data.pay.repository.AccountDebtRepository;
import ru.taldebex.core.data.receipts.repository.ReceiptRepository;

public final class AccountSummaryRepository_Factory implements Factory {
  public final Provider profileRepositoryProvider;

  public final Provider countersRepositoryProvider;

  public final Provider accountDebtRepositoryProvider;

  public final Provider receiptRepositoryProvider;

  public AccountSummaryRepository_Factory(Provider profileRepositoryProvider,
      Provider countersRepositoryProvider, Provider accountDebtRepositoryProvider,
      Provider receiptRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
    this.accountDebtRepositoryProvider = accountDebtRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public AccountSummaryRepository get() {
    // Casts of the untyped provider results fail with ClassCastException if a provider yields
    // another type. Whether the same instances are shared between calls is up to each provider,
    // not this factory.
    return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CountersRepository) countersRepositoryProvider.get(), (AccountDebtRepository) accountDebtRepositoryProvider.get(), (ReceiptRepository) receiptRepositoryProvider.get());
  }

  public static AccountSummaryRepository_Factory create(Provider profileRepositoryProvider,
      Provider countersRepositoryProvider, Provider accountDebtRepositoryProvider,
      Provider receiptRepositoryProvider) {
    return new AccountSummaryRepository_Factory(profileRepositoryProvider, countersRepositoryProvider, accountDebtRepositoryProvider, receiptRepositoryProvider);
  }

  public static AccountSummaryRepository newInstance(ProfileRepository profileRepository,
      CountersRepository countersRepository, AccountDebtRepository accountDebtRepository,
      ReceiptRepository receiptRepository) {
    return new AccountSummaryRepository(profileRepository, countersRepository, accountDebtRepository, receiptRepository);
  }
}
