/*
 * Builds GetDebtUrlUseCase objects for Dagger. The create method stores a PayRepository Provider
 * and an AccountDebtRepository Provider. Each get call pulls one value from each and passes both
 * to newInstance, so every call constructs a new use case holding the two repositories.
 */
package ru.taldebex.core.domain.pay;

import dagger.internal.Provider;

import ru.taldebex.core.data.pay.repository.AccountDebtRepository;
import ru.taldebex.core.data.pay.repository.PayRepository;

public final class GetDebtUrlUseCase_Factory implements Provider {
    public final Provider payRepositoryProvider;
    public final Provider accountDebtRepositoryProvider;

    public GetDebtUrlUseCase_Factory(Provider payRepositoryProvider, Provider accountDebtRepositoryProvider) {
        this.payRepositoryProvider = payRepositoryProvider;
        this.accountDebtRepositoryProvider = accountDebtRepositoryProvider;
    }

    public static GetDebtUrlUseCase_Factory create(Provider payRepositoryProvider, Provider accountDebtRepositoryProvider) {
        return new GetDebtUrlUseCase_Factory(payRepositoryProvider, accountDebtRepositoryProvider);
    }

    @Override
    public GetDebtUrlUseCase get() {
        // Both fields are untyped Providers, so passing them to create in the wrong order still
        // compiles. The mistake then shows up only here, as a ClassCastException. The argument
        // order must stay payRepository first, then accountDebtRepository.
        return newInstance((PayRepository) this.payRepositoryProvider.get(), (AccountDebtRepository) this.accountDebtRepositoryProvider.get());
    }

    public static GetDebtUrlUseCase newInstance(PayRepository payRepository, AccountDebtRepository accountDebtRepository) {
        return new GetDebtUrlUseCase(payRepository, accountDebtRepository);
    }
}
