/*
 * Dagger factory that builds a CountersRepository from the counters API, three mappers and the
 * error mapper. The constructor stores five raw providers, and get resolves each one, casts it and
 * forwards the results to newInstance in constructor order. The counter mapper and the service
 * mapper come from separate providers, so the repository receives whatever instances those
 * bindings supply.
 */
package ru.taldebex.core.data.counters.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.counters.mapper.CounterMapper;
import ru.taldebex.core.data.counters.mapper.SendCountersResultMapper;
import ru.taldebex.core.data.counters.mapper.ServiceMapper;
import ru.taldebex.core.network.counters.CountersApi;
import ru.taldebex.core.network.error.DefaultErrorMapper;

public final class CountersRepository_Factory
implements Factory {
    public final Provider errorMapperProvider;
    public final Provider countersApiProvider;
    public final Provider counterMapperProvider;
    public final Provider serviceMapperProvider;
    public final Provider sendCountersResultMapperProvider;

    /**
     * Expected order is api, counter mapper, service mapper, send-result mapper, error mapper; the
     * error mapper comes last here even though its field is declared first, so swapping arguments
     * in create would only surface as a ClassCastException in get.
     */
    public CountersRepository_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.countersApiProvider = provider;
        this.counterMapperProvider = provider2;
        this.serviceMapperProvider = provider3;
        this.sendCountersResultMapperProvider = provider4;
        this.errorMapperProvider = provider5;
    }

    public static final CountersRepository_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new CountersRepository_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static final CountersRepository newInstance(CountersApi countersApi, CounterMapper counterMapper, ServiceMapper serviceMapper, SendCountersResultMapper sendCountersResultMapper, DefaultErrorMapper defaultErrorMapper) {
        return new CountersRepository(countersApi, counterMapper, serviceMapper, sendCountersResultMapper, defaultErrorMapper);
    }

    @Override
    public CountersRepository get() {
        // Every provider is queried on each get, so a new CountersRepository is built per call.
        CountersApi countersApi = (CountersApi) this.countersApiProvider.get();
        CounterMapper counterMapper = (CounterMapper) this.counterMapperProvider.get();
        ServiceMapper serviceMapper = (ServiceMapper) this.serviceMapperProvider.get();
        SendCountersResultMapper sendCountersResultMapper = (SendCountersResultMapper) this.sendCountersResultMapperProvider.get();
        DefaultErrorMapper defaultErrorMapper = (DefaultErrorMapper) this.errorMapperProvider.get();
        return CountersRepository_Factory.newInstance(countersApi, counterMapper, serviceMapper, sendCountersResultMapper, defaultErrorMapper);
    }
}
