package ru.taldebex.core.data.delivery.repository;

import di.e_2;

import ru.taldebex.core.data.delivery.mapper.DeliveryMapper;
import ru.taldebex.core.network.delivery.DeliveryApi;
import ru.taldebex.core.network.error.DefaultErrorMapper;

/**
 * Builds a DeliveryRepository from three providers. Every get() asks each provider again, so
 * whether instances are shared depends only on the providers passed in.
 */
public final class DeliveryRepository_Factory implements e_2 {
    public final e_2 deliveryApiProvider;

    public final e_2 deliveryMapperProvider;

    public final e_2 defaultErrorMapperProvider;

    public DeliveryRepository_Factory(e_2 deliveryApiProvider,
            e_2 deliveryMapperProvider,
            e_2 defaultErrorMapperProvider) {
        this.deliveryApiProvider = deliveryApiProvider;
        this.deliveryMapperProvider = deliveryMapperProvider;
        this.defaultErrorMapperProvider = defaultErrorMapperProvider;
    }

    @Override
    public DeliveryRepository get() {
        // A provider that yields the wrong type fails here with ClassCastException, not when the
        // factory is created.
        return newInstance((DeliveryApi) deliveryApiProvider.get(), (DeliveryMapper) deliveryMapperProvider.get(),
                (DefaultErrorMapper) defaultErrorMapperProvider.get());
    }

    public static DeliveryRepository_Factory create(e_2 deliveryApiProvider,
            e_2 deliveryMapperProvider,
            e_2 defaultErrorMapperProvider) {
        return new DeliveryRepository_Factory(deliveryApiProvider, deliveryMapperProvider, defaultErrorMapperProvider);
    }

    /**
     * Arguments go to the constructor in the same order as the providers: api, mapper, error
     * mapper.
     */
    public static DeliveryRepository newInstance(DeliveryApi api, DeliveryMapper mapper,
            DefaultErrorMapper errorMapper) {
        return new DeliveryRepository(api, mapper, errorMapper);
    }
}
