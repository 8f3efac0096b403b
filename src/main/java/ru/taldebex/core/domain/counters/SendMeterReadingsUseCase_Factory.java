package ru.taldebex.core.domain.counters;

import di.e_2;

import ru.taldebex.core.data.counters.repository.CountersRepository;

public final class SendMeterReadingsUseCase_Factory implements e_2 {
    public final e_2<CountersRepository> provider;

    public SendMeterReadingsUseCase_Factory(e_2<CountersRepository> provider) {
        this.provider = provider;
    }

    public static SendMeterReadingsUseCase_Factory create(e_2<CountersRepository> repositoryProvider) {
        return new SendMeterReadingsUseCase_Factory(repositoryProvider);
    }

    public static SendMeterReadingsUseCase newInstance(CountersRepository repository) {
        return new SendMeterReadingsUseCase(repository);
    }

    /**
     * Each get() asks the provider again and builds a new SendMeterReadingsUseCase, so two calls
     * never return the same instance.
     */
    @java.lang.Override
    public SendMeterReadingsUseCase get() {
        return newInstance(provider.get()
        );
    }
}
