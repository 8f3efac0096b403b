/*
 * Submits a recovery code for a login by passing both strings unchanged to the repository's
 * submitRecoveryCode suspend call.
 */
package ru.taldebex.core.domain.auth;

import app.either.Result;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SubmitRecoveryCodeUseCase {
    public final AuthRepository repository;

    public SubmitRecoveryCodeUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * The result is Unit on success or a DefaultError. The method returns either that Result or
     * the suspension marker, and the marker means completion is resumed later.
     */
    public final Object invoke(String login, String code,
            Continuation<? super Result<? extends DefaultError, Unit>> completion) {
        return repository.submitRecoveryCode(login, code, completion);
    }
}
