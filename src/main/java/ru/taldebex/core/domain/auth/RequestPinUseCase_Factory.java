/*
 * A Dagger factory for RequestPinUseCase. Each get call fetches a repository from the provider and
 * wraps it in a new use case through newInstance.
 */
package ru.taldebex.core.domain.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class RequestPinUseCase_Factory implements Factory {
    public final Provider<AuthRepository> provider;

    public RequestPinUseCase_Factory(Provider<AuthRepository> provider) {
        this.provider = provider;
    }

    public static RequestPinUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
        return new RequestPinUseCase_Factory(repositoryProvider);
    }

    /**
     * Builds the use case from a given repository, bypassing the provider.
     */
    public static RequestPinUseCase newInstance(AuthRepository repository) {
        return new RequestPinUseCase(repository);
    }

    @java.lang.Override
    public RequestPinUseCase get() {
        return newInstance(provider.get()
        );
    }
}
