/*
 * Builds DeliveryRepository instances for Dagger. The factory holds three providers, and on each
 * get() it pulls a DeliveryApi, a DeliveryMapper and a DefaultErrorMapper from them and passes
 * them to newInstance, which calls the repository constructor.
 */
package ru.taldebex.core.data.delivery.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.delivery.mapper.DeliveryMapper;
import ru.taldebex.core.network.delivery.DeliveryApi;
import ru.taldebex.core.network.error.DefaultErrorMapper;

public final class DeliveryRepository_Factory implements Factory {
    public final Provider deliveryApiProvider;

    public final Provider deliveryMapperProvider;

    public final Provider defaultErrorMapperProvider;

    public DeliveryRepository_Factory(Provider deliveryApiProvider,
            Provider deliveryMapperProvider,
            Provider defaultErrorMapperProvider) {
        this.deliveryApiProvider = deliveryApiProvider;
        this.deliveryMapperProvider = deliveryMapperProvider;
        this.defaultErrorMapperProvider = defaultErrorMapperProvider;
    }

    @Override
    public DeliveryRepository get() {
        // The providers are raw, so each result is cast to the constructor's parameter type, and a
        // provider bound to another type fails here with ClassCastException. Every call asks all
        // three providers again, so nothing is cached at this level.
        return newInstance((DeliveryApi) deliveryApiProvider.get(), (DeliveryMapper) deliveryMapperProvider.get(),
                (DefaultErrorMapper) defaultErrorMapperProvider.get());
    }

    public static DeliveryRepository_Factory create(Provider deliveryApiProvider,
            Provider deliveryMapperProvider,
            Provider defaultErrorMapperProvider) {
        return new DeliveryRepository_Factory(deliveryApiProvider, deliveryMapperProvider, defaultErrorMapperProvider);
    }

    public static DeliveryRepository newInstance(DeliveryApi api, DeliveryMapper mapper,
            DefaultErrorMapper errorMapper) {
        return new DeliveryRepository(api, mapper, errorMapper);
    }
}
