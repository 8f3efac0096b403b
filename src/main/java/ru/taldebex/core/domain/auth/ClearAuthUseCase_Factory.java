/*
 * A Dagger factory that builds ClearAuthUseCase objects on demand. get asks the held provider for
 * a repository and passes it to newInstance, so every get call creates a new use case.
 */
package ru.taldebex.core.domain.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class ClearAuthUseCase_Factory implements Factory {
    public final Provider<AuthRepository> provider;

    public ClearAuthUseCase_Factory(Provider<AuthRepository> provider) {
        this.provider = provider;
    }

    /**
     * Only wraps the provider and does not call it, so no repository is fetched until get runs.
     */
    public static ClearAuthUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
        return new ClearAuthUseCase_Factory(repositoryProvider);
    }

    public static ClearAuthUseCase newInstance(AuthRepository repository) {
        return new ClearAuthUseCase(repository);
    }

    @java.lang.Override
    public ClearAuthUseCase get() {
        return newInstance(provider.get()
        );
    }
}
