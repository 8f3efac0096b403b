/*
 * Clears stored authentication data with one synchronous call passed straight to the injected
 * repository.
 */
package ru.taldebex.core.domain.auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class ClearAuthUseCase {
    public final AuthRepository repository;

    public ClearAuthUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    public final void invoke() {
        repository.clearAuthData();
    }
}
