/*
 * Builds SetDeliveryUseCase objects for Dagger. The create method wraps a repository Provider, and
 * each get call asks that Provider for a DeliveryRepository and passes it to newInstance, which
 * constructs a new use case every time.
 */
package ru.taldebex.core.domain.delivery;

import dagger.internal.Provider;

import ru.taldebex.core.data.delivery.repository.DeliveryRepository;

public final class SetDeliveryUseCase_Factory implements Provider {
    public final Provider repositoryProvider;

    public SetDeliveryUseCase_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SetDeliveryUseCase_Factory create(Provider repositoryProvider) {
        return new SetDeliveryUseCase_Factory(repositoryProvider);
    }

    @Override
    public SetDeliveryUseCase get() {
        // The untyped Provider's value is cast to DeliveryRepository; a Provider bound to another
        // type throws ClassCastException here.
        return newInstance((DeliveryRepository) this.repositoryProvider.get());
    }

    public static SetDeliveryUseCase newInstance(DeliveryRepository deliveryRepository) {
        return new SetDeliveryUseCase(deliveryRepository);
    }
}
