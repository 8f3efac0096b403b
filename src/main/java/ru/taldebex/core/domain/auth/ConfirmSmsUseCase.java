/*
 * Checks an SMS pin for an abonent by passing the id and the pin unchanged to the repository's
 * confirmPin, a Kotlin suspend call.
 */
package ru.taldebex.core.domain.auth;

import app.either.Result;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import kotlin.coroutines.Continuation;

public final class ConfirmSmsUseCase {
    public final AuthRepository repository;

    public ConfirmSmsUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * The return value is either the finished Result or the coroutine suspension marker. In the
     * second case, completion is resumed later with the Result.
     */
    public final Object invoke(long abonentId, String pin, Continuation<? super Result<? extends DefaultError, Boolean>> completion) {
        return repository.confirmPin(abonentId, pin, completion);
    }
}
