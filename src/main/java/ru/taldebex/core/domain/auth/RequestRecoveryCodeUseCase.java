package ru.taldebex.core.domain.auth;

import app.either.c_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import se.z_2;

import we.d_2;

public final class RequestRecoveryCodeUseCase {
    public final AuthRepository repository;

    public RequestRecoveryCodeUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Recovery is keyed by the login string, not an abonent id; an empty login is forwarded as is.
     */
    public final Object invoke(String login, d_2<? super c_2<? extends DefaultError, z_2>> completion) {
        return repository.requestRecoveryCode(login, completion);
    }
}
