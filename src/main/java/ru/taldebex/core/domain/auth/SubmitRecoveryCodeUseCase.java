package ru.taldebex.core.domain.auth;

import app.either.c_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import se.z_2;

import we.d_2;

public final class SubmitRecoveryCodeUseCase {
    public final AuthRepository repository;

    public SubmitRecoveryCodeUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Login and code are forwarded in that order, unchecked; empty strings are not rejected here,
     * and the repository's return value is passed through.
     */
    public final Object invoke(String login, String code,
            d_2<? super c_2<? extends DefaultError, z_2>> completion) {
        return repository.submitRecoveryCode(login, code, completion);
    }
}
