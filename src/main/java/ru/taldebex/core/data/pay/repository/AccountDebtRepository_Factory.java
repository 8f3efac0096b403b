/*
 * Supplies AccountDebtRepository instances through Dagger's Factory contract. It holds three
 * providers, and each get() call asks them for a pay repository, a profile repository and a
 * dispatchers provider, then hands them to the constructor through newInstance. create wraps
 * already-built providers, and newInstance builds an instance straight from ready dependencies.
 */
package ru.taldebex.core.data.pay.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class AccountDebtRepository_Factory implements Factory {
  public final Provider payRepositoryProvider;

  public final Provider profileRepositoryProvider;

  public final Provider dispatchers;

  public AccountDebtRepository_Factory(Provider payRepositoryProvider,
      Provider profileRepositoryProvider, Provider dispatchers) {
    this.payRepositoryProvider = payRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.dispatchers = dispatchers;
  }

  @Override
  public AccountDebtRepository get() {
    // The untyped provider results are cast to the constructor's parameter types, so a provider
    // yielding another type fails here with ClassCastException. Whether dependencies are shared
    // across calls depends only on the providers.
    return newInstance((PayRepository) payRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (DispatchersProvider) dispatchers.get());
  }

  public static AccountDebtRepository_Factory create(Provider payRepositoryProvider,
      Provider profileRepositoryProvider, Provider dispatchers) {
    return new AccountDebtRepository_Factory(payRepositoryProvider, profileRepositoryProvider, dispatchers);
  }

  public static AccountDebtRepository newInstance(PayRepository payRepository,
      ProfileRepository profileRepository, DispatchersProvider dispatchers) {
    return new AccountDebtRepository(payRepository, profileRepository, dispatchers);
  }
}
