package ru.taldebex.core.data.profile.repository;

import di.e_2;

import ru.taldebex.core.data.counters.repository.CountersRepository;
import ru.taldebex.core.data.pay.repository.AccountDebtRepository;
import ru.taldebex.core.data.receipts.repository.ReceiptRepository;

/**
 * Supplies AccountSummaryRepository, which combines the profile, counters, account debt and
 * receipt repositories.
 */
public final class AccountSummaryRepository_Factory implements e_2 {
  public final e_2 profileRepositoryProvider;

  public final e_2 countersRepositoryProvider;

  public final e_2 accountDebtRepositoryProvider;

  public final e_2 receiptRepositoryProvider;

  public AccountSummaryRepository_Factory(e_2 profileRepositoryProvider,
      e_2 countersRepositoryProvider, e_2 accountDebtRepositoryProvider,
      e_2 receiptRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
    this.accountDebtRepositoryProvider = accountDebtRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public AccountSummaryRepository get() {
    // Each call resolves all four providers and builds a new repository. The casts must follow the
    // constructor's order, or ClassCastException is thrown here.
    return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CountersRepository) countersRepositoryProvider.get(), (AccountDebtRepository) accountDebtRepositoryProvider.get(), (ReceiptRepository) receiptRepositoryProvider.get());
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static AccountSummaryRepository_Factory create(e_2 profileRepositoryProvider,
      e_2 countersRepositoryProvider, e_2 accountDebtRepositoryProvider,
      e_2 receiptRepositoryProvider) {
    return new AccountSummaryRepository_Factory(profileRepositoryProvider, countersRepositoryProvider, accountDebtRepositoryProvider, receiptRepositoryProvider);
  }

  /**
   * Builds the repository straight from ready dependencies, without any provider.
   */
  public static AccountSummaryRepository newInstance(ProfileRepository profileRepository,
      CountersRepository countersRepository, AccountDebtRepository accountDebtRepository,
      ReceiptRepository receiptRepository) {
    return new AccountSummaryRepository(profileRepository, countersRepository, accountDebtRepository, receiptRepository);
  }
}
