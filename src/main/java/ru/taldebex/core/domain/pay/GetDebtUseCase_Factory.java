/*
 * Builds GetDebtUseCase objects for Dagger. The create method stores a Provider of
 * AccountDebtRepository. Each get call takes a repository from it and hands it to newInstance, so
 * a new use case is constructed on every call.
 */
package ru.taldebex.core.domain.pay;

import dagger.internal.Provider;

import ru.taldebex.core.data.pay.repository.AccountDebtRepository;

public final class GetDebtUseCase_Factory implements Provider {
    public final Provider repositoryProvider;

    public GetDebtUseCase_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetDebtUseCase_Factory create(Provider repositoryProvider) {
        return new GetDebtUseCase_Factory(repositoryProvider);
    }

    @Override
    public GetDebtUseCase get() {
        // The untyped Provider's value is cast; a Provider bound to another type throws
        // ClassCastException here.
        return newInstance((AccountDebtRepository) this.repositoryProvider.get());
    }

    public static GetDebtUseCase newInstance(AccountDebtRepository accountDebtRepository) {
        return new GetDebtUseCase(accountDebtRepository);
    }
}
