package ru.taldebex.core.data.profile.mapper;

import di.e_2;

import ru.taldebex.core.data.accounts.mapper.AccountMapper;

/**
 * Builds a new UserProfileMapper on each get() and resolves the AccountMapper provider every time.
 */
public final class UserProfileMapper_Factory implements e_2 {
  public final e_2 accountMapperProvider;

  public UserProfileMapper_Factory(e_2 accountMapperProvider) {
    this.accountMapperProvider = accountMapperProvider;
  }

  @Override
  public UserProfileMapper get() {
    return newInstance((AccountMapper) accountMapperProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static UserProfileMapper_Factory create(e_2 accountMapperProvider) {
    return new UserProfileMapper_Factory(accountMapperProvider);
  }

  public static UserProfileMapper newInstance(AccountMapper accountMapper) {
    return new UserProfileMapper(accountMapper);
  }
}
