/*
 * Builds GetSbpStatusUseCase objects for Dagger. The create method stores a PayRepository
 * Provider. Each get call takes a repository from it and passes it to newInstance, which
 * constructs a new use case every time.
 */
package ru.taldebex.core.domain.pay;

import dagger.internal.Provider;

import ru.taldebex.core.data.pay.repository.PayRepository;

public final class GetSbpStatusUseCase_Factory implements Provider {
    public final Provider repositoryProvider;

    public GetSbpStatusUseCase_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetSbpStatusUseCase_Factory create(Provider repositoryProvider) {
        return new GetSbpStatusUseCase_Factory(repositoryProvider);
    }

    @Override
    public GetSbpStatusUseCase get() {
        // The untyped Provider's value is cast to PayRepository; any other bound type fails here
        // with ClassCastException.
        return newInstance((PayRepository) this.repositoryProvider.get());
    }

    public static GetSbpStatusUseCase newInstance(PayRepository payRepository) {
        return new GetSbpStatusUseCase(payRepository);
    }
}
