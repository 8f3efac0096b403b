package ru.taldebex.core.domain.auth;

import app.either.c_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import se.z_2;

import we.d_2;

public final class SetNewPasswordUseCase {
    public final AuthRepository repository;

    public SetNewPasswordUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Only the new password is passed, with no account id; the repository alone decides which
     * account it applies to.
     */
    public final Object invoke(String password, d_2<? super c_2<? extends DefaultError, z_2>> completion) {
        return repository.setNewPassword(password, completion);
    }
}
