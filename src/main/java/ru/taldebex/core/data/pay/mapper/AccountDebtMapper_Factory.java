package ru.taldebex.core.data.pay.mapper;

import data.mapper.factories.AccountDebtMapperHolder;

import dagger.internal.Provider;

public final class AccountDebtMapper_Factory implements Provider {
  /**
   * Returns the shared instance from its holder, and get() creates a new mapper each time.
   */
  public static AccountDebtMapper_Factory create() {
    return AccountDebtMapperHolder.accountDebtMapperFactory;
  }

  public static AccountDebtMapper newInstance() {
    return new AccountDebtMapper();
  }

  @Override
  public AccountDebtMapper get() {
    return newInstance();
  }
}
