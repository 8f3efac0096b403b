/*
 * Dagger factory for AccountMapper: create returns the shared factory held in AccountMappers,
 * while get builds a new dependency-free mapper on every call.
 */
package ru.taldebex.core.data.accounts.mapper;

import dagger.internal.Factory;

import accounts.AccountMappers;

public final class AccountMapper_Factory
implements Factory {
    public static final AccountMapper_Factory create() {
        return AccountMappers.mapperFactory;
    }

    public static final AccountMapper newInstance() {
        return new AccountMapper();
    }

    @Override
    public AccountMapper get() {
        return AccountMapper_Factory.newInstance();
    }
}
