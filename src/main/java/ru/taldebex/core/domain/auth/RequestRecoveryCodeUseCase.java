/*
 * Starts recovery by passing a login string, rather than a numeric abonent id, to the repository's
 * requestRecoveryCode suspend call.
 */
package ru.taldebex.core.domain.auth;

import app.either.Result;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class RequestRecoveryCodeUseCase {
    public final AuthRepository repository;

    public RequestRecoveryCodeUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * The payload is Unit, so only success or a DefaultError comes back. The return is the Result
     * or the suspension marker that hands delivery to completion.
     */
    public final Object invoke(String login, Continuation<? super Result<? extends DefaultError, Unit>> completion) {
        return repository.requestRecoveryCode(login, completion);
    }
}
