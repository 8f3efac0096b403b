package ru.taldebex.core.domain.auth;

import app.either.c_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import se.z_2;

import we.d_2;

public final class LoginUseCase {
    public final AuthRepository repository;

    public LoginUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Password goes to login exactly as given, with no trimming or length check here; the
     * repository's return value is passed through.
     */
    public final Object invoke(long abonentId, String password, d_2<? super c_2<? extends DefaultError, z_2>> completion) {
        return repository.login(abonentId, password, completion);
    }
}
