package ru.taldebex.core.domain.auth;

import app.either.c_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import se.z_2;

import we.d_2;

public final class RequestPinUseCase {
    public final AuthRepository repository;

    public RequestPinUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Only abonentId is sent, unchecked; zero or negative ids are not rejected here, and the
     * repository's return value is passed through.
     */
    public final Object invoke(long abonentId, d_2<? super c_2<? extends DefaultError, z_2>> completion) {
        return repository.requestPin(abonentId, completion);
    }
}
