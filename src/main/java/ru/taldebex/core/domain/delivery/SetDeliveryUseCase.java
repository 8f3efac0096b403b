/*
 * Saves a delivery choice for an id by passing the id, DeliveryType and value to the injected
 * DeliveryRepository and returning its Result.
 */
package ru.taldebex.core.domain.delivery;

import app.either.Result;

import ru.taldebex.core.data.delivery.repository.DeliveryRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.delivery.DeliveryType;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SetDeliveryUseCase {
    public final DeliveryRepository repository;

    public SetDeliveryUseCase(DeliveryRepository repository) {
        this.repository = repository;
    }

    /**
     * Success carries only Unit, so callers learn only whether the call failed and with which
     * DefaultError; type and value are not checked here.
     */
    public final Object invoke(long id, DeliveryType type, String value, Continuation<? super Result<? extends DefaultError, Unit>> continuation) {
        return this.repository.setDelivery(id, type, value, continuation);
    }
}
