/*
 * Builds RefreshAccountDebtsUseCase objects for Dagger. The create method stores an
 * AccountDebtRepository Provider. Each get call takes a repository from it and passes it to
 * newInstance, which constructs a new use case on every call.
 */
package ru.taldebex.core.domain.pay;

import dagger.internal.Provider;

import ru.taldebex.core.data.pay.repository.AccountDebtRepository;

public final class RefreshAccountDebtsUseCase_Factory implements Provider {
    public final Provider repositoryProvider;

    public RefreshAccountDebtsUseCase_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RefreshAccountDebtsUseCase_Factory create(Provider repositoryProvider) {
        return new RefreshAccountDebtsUseCase_Factory(repositoryProvider);
    }

    @Override
    public RefreshAccountDebtsUseCase get() {
        // The cast is needed because the Provider is untyped; a Provider bound to another type
        // throws ClassCastException here.
        return newInstance((AccountDebtRepository) this.repositoryProvider.get());
    }

    public static RefreshAccountDebtsUseCase newInstance(AccountDebtRepository accountDebtRepository) {
        return new RefreshAccountDebtsUseCase(accountDebtRepository);
    }
}
