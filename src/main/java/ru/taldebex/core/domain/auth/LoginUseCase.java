/*
 * Logs an abonent in with a password by passing both values to the repository's login suspend
 * call.
 */
package ru.taldebex.core.domain.auth;

import app.either.Result;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LoginUseCase {
    public final AuthRepository repository;

    public LoginUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * The success payload is Unit, so callers learn only success or a DefaultError. The method
     * returns the Result or the suspension marker, and the marker means completion is resumed
     * later.
     */
    public final Object invoke(long abonentId, String password, Continuation<? super Result<? extends DefaultError, Unit>> completion) {
        return repository.login(abonentId, password, completion);
    }
}
