/*
 * Asks the repository to send a pin for the given abonent through a suspend call, and reports only
 * success or a DefaultError.
 */
package ru.taldebex.core.domain.auth;

import app.either.Result;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class RequestPinUseCase {
    public final AuthRepository repository;

    public RequestPinUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns the Result directly, or the suspension marker while the repository is still working,
     * in which case completion later receives the Result.
     */
    public final Object invoke(long abonentId, Continuation<? super Result<? extends DefaultError, Unit>> completion) {
        return repository.requestPin(abonentId, completion);
    }
}
