/*
 * A Dagger factory for GetCountersUseCase. On each get, a repository is fetched from the provider
 * and passed to newInstance, which creates a new use case.
 */
package ru.taldebex.core.domain.counters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.counters.repository.CountersRepository;

public final class GetCountersUseCase_Factory implements Factory {
    public final Provider<CountersRepository> provider;

    public GetCountersUseCase_Factory(Provider<CountersRepository> provider) {
        this.provider = provider;
    }

    public static GetCountersUseCase_Factory create(Provider<CountersRepository> repositoryProvider) {
        return new GetCountersUseCase_Factory(repositoryProvider);
    }

    /**
     * Builds the use case from a supplied repository, without the provider.
     */
    public static GetCountersUseCase newInstance(CountersRepository repository) {
        return new GetCountersUseCase(repository);
    }

    @java.lang.Override
    public GetCountersUseCase get() {
        return newInstance(provider.get()
        );
    }
}
