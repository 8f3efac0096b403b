/*
 * Supplies UserProfileMapper instances for Dagger. get asks the stored provider for an
 * AccountMapper and builds a new mapper with it, and create wraps a given provider.
 */
package ru.taldebex.core.data.profile.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.accounts.mapper.AccountMapper;

public final class UserProfileMapper_Factory implements Factory {
  public final Provider accountMapperProvider;

  public UserProfileMapper_Factory(Provider accountMapperProvider) {
    this.accountMapperProvider = accountMapperProvider;
  }

  @Override
  public UserProfileMapper get() {
    return newInstance((AccountMapper) accountMapperProvider.get());
  }

  public static UserProfileMapper_Factory create(Provider accountMapperProvider) {
    return new UserProfileMapper_Factory(accountMapperProvider);
  }

  public static UserProfileMapper newInstance(AccountMapper accountMapper) {
    return new UserProfileMapper(accountMapper);
  }
}
