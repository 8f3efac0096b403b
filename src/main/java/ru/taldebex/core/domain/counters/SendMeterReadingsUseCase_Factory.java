/*
 * A Dagger factory for SendMeterReadingsUseCase. get takes a CountersRepository from the provider
 * on every call and builds a new use case through newInstance, and create only stores the
 * provider.
 */
package ru.taldebex.core.domain.counters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.counters.repository.CountersRepository;

public final class SendMeterReadingsUseCase_Factory implements Factory {
    public final Provider<CountersRepository> provider;

    public SendMeterReadingsUseCase_Factory(Provider<CountersRepository> provider) {
        this.provider = provider;
    }

    public static SendMeterReadingsUseCase_Factory create(Provider<CountersRepository> repositoryProvider) {
        return new SendMeterReadingsUseCase_Factory(repositoryProvider);
    }

    /**
     * Lets a caller that already holds a CountersRepository build the use case without the
     * provider.
     */
    public static SendMeterReadingsUseCase newInstance(CountersRepository repository) {
        return new SendMeterReadingsUseCase(repository);
    }

    @java.lang.Override
    public SendMeterReadingsUseCase get() {
        return newInstance(provider.get()
        );
    }
}
