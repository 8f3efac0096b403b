/*
 * Passes a new password to the repository's setNewPassword suspend call, which returns success or
 * a DefaultError.
 */
package ru.taldebex.core.domain.auth;

import app.either.Result;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SetNewPasswordUseCase {
    public final AuthRepository repository;

    public SetNewPasswordUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Only the password reaches the repository, with no account or login argument. The return is
     * the Result or the suspension marker, with completion resumed later.
     */
    public final Object invoke(String password, Continuation<? super Result<? extends DefaultError, Unit>> completion) {
        return repository.setNewPassword(password, completion);
    }
}
