package ru.taldebex.core.data.pay.mapper;

import data.mapper.factories.AccountDebtMapperHolder;

import di.Provider;

public final class AccountDebtMapper_Factory implements Provider {
  /**
   * Returns the shared instance from its holder, and get() creates a new mapper each time.
   */
  public static AccountDebtMapper_Factory create() {
    return AccountDebtMapperHolder.ACCOUNT_DEBT_MAPPER_FACTORY;
  }

  public static AccountDebtMapper newInstance() {
    return new AccountDebtMapper();
  }

  @Override
  public AccountDebtMapper get() {
    return newInstance();
  }
}
