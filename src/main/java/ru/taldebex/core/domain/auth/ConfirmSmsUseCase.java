package ru.taldebex.core.domain.auth;

import app.either.c_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.model.DefaultError;

import we.d_2;

public final class ConfirmSmsUseCase {
    public final AuthRepository repository;

    public ConfirmSmsUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * abonentId and pin reach confirmPin unchecked; an empty pin is not rejected here, and the
     * repository's return value is passed through.
     */
    public final Object invoke(long abonentId, String pin, d_2<? super c_2<? extends DefaultError, Boolean>> completion) {
        return repository.confirmPin(abonentId, pin, completion);
    }
}
