/*
 * Builds GetDeliveryUseCase objects for Dagger. The create method wraps a repository Provider, and
 * each get call asks that Provider for a DeliveryRepository and hands it to newInstance, so every
 * call yields a new use case.
 */
package ru.taldebex.core.domain.delivery;

import dagger.internal.Provider;

import ru.taldebex.core.data.delivery.repository.DeliveryRepository;

public final class GetDeliveryUseCase_Factory implements Provider {
    public final Provider repositoryProvider;

    public GetDeliveryUseCase_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetDeliveryUseCase_Factory create(Provider repositoryProvider) {
        return new GetDeliveryUseCase_Factory(repositoryProvider);
    }

    @Override
    public GetDeliveryUseCase get() {
        // The Provider field is untyped, so its value is cast here; a Provider supplying any other
        // type fails with ClassCastException at this point.
        return newInstance((DeliveryRepository) this.repositoryProvider.get());
    }

    public static GetDeliveryUseCase newInstance(DeliveryRepository deliveryRepository) {
        return new GetDeliveryUseCase(deliveryRepository);
    }
}
