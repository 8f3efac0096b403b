/*
 * Fetches one delivery record by its id by passing the call straight to the injected
 * DeliveryRepository and returning what it gives back.
 */
package ru.taldebex.core.domain.delivery;

import app.either.Result;

import ru.taldebex.core.data.delivery.repository.DeliveryRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.delivery.Delivery;

import kotlin.coroutines.Continuation;

public final class GetDeliveryUseCase {
    public final DeliveryRepository repository;

    public GetDeliveryUseCase(DeliveryRepository repository) {
        this.repository = repository;
    }

    /**
     * Kotlin suspend convention: the repository's return value, which is either the suspension
     * marker or a Result holding a DefaultError or the Delivery, is passed back unchanged.
     */
    public final Object invoke(long id, Continuation<? super Result<? extends DefaultError, Delivery>> continuation) {
        return this.repository.getDelivery(id, continuation);
    }
}
