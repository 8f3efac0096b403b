/*
 * Builds GetSbpUrlUseCase objects for Dagger. The create method stores a PayRepository Provider
 * and an AccountDebtRepository Provider. Each get call pulls one value from each and passes both
 * to newInstance, which constructs a new use case on every call.
 */
package ru.taldebex.core.domain.pay;

import dagger.internal.Provider;

import ru.taldebex.core.data.pay.repository.AccountDebtRepository;
import ru.taldebex.core.data.pay.repository.PayRepository;

public final class GetSbpUrlUseCase_Factory implements Provider {
    public final Provider payRepositoryProvider;
    public final Provider accountDebtRepositoryProvider;

    public GetSbpUrlUseCase_Factory(Provider payRepositoryProvider, Provider accountDebtRepositoryProvider) {
        this.payRepositoryProvider = payRepositoryProvider;
        this.accountDebtRepositoryProvider = accountDebtRepositoryProvider;
    }

    public static GetSbpUrlUseCase_Factory create(Provider payRepositoryProvider, Provider accountDebtRepositoryProvider) {
        return new GetSbpUrlUseCase_Factory(payRepositoryProvider, accountDebtRepositoryProvider);
    }

    @Override
    public GetSbpUrlUseCase get() {
        // Both Providers are untyped, so swapping them in create compiles but throws
        // ClassCastException at these casts. The order must stay payRepository, then
        // accountDebtRepository.
        return newInstance((PayRepository) this.payRepositoryProvider.get(), (AccountDebtRepository) this.accountDebtRepositoryProvider.get());
    }

    public static GetSbpUrlUseCase newInstance(PayRepository payRepository, AccountDebtRepository accountDebtRepository) {
        return new GetSbpUrlUseCase(payRepository, accountDebtRepository);
    }
}
