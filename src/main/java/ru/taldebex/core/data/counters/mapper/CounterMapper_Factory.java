/*
 * Dagger factory for CounterMapper. It holds providers for its two mapper dependencies, resolves
 * both on every get and builds a new CounterMapper from them. create and the constructor take the
 * value mapper provider first and the service mapper provider second.
 */
package ru.taldebex.core.data.counters.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CounterMapper_Factory
implements Factory {
    public final Provider counterValueMapperProvider;
    public final Provider serviceMapperProvider;

    public CounterMapper_Factory(Provider provider, Provider provider2) {
        this.counterValueMapperProvider = provider;
        this.serviceMapperProvider = provider2;
    }

    public static final CounterMapper_Factory create(Provider provider, Provider provider2) {
        return new CounterMapper_Factory(provider, provider2);
    }

    public static final CounterMapper newInstance(CounterValueMapper counterValueMapper, ServiceMapper serviceMapper) {
        return new CounterMapper(counterValueMapper, serviceMapper);
    }

    @Override
    public CounterMapper get() {
        // Both providers are resolved before construction, and the raw results are cast; a
        // provider bound to the wrong type fails here with ClassCastException.
        CounterValueMapper counterValueMapper = (CounterValueMapper) this.counterValueMapperProvider.get();
        ServiceMapper serviceMapper = (ServiceMapper) this.serviceMapperProvider.get();
        return CounterMapper_Factory.newInstance(counterValueMapper, serviceMapper);
    }
}
