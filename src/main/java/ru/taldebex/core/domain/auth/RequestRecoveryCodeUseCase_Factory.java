/*
 * A Dagger factory for RequestRecoveryCodeUseCase. get obtains a repository from the provider on
 * every call and builds a new use case from it through newInstance.
 */
package ru.taldebex.core.domain.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class RequestRecoveryCodeUseCase_Factory implements Factory {
    public final Provider<AuthRepository> provider;

    public RequestRecoveryCodeUseCase_Factory(Provider<AuthRepository> provider) {
        this.provider = provider;
    }

    public static RequestRecoveryCodeUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
        return new RequestRecoveryCodeUseCase_Factory(repositoryProvider);
    }

    /**
     * Builds the use case from a repository that has already been obtained, without using the
     * provider.
     */
    public static RequestRecoveryCodeUseCase newInstance(AuthRepository repository) {
        return new RequestRecoveryCodeUseCase(repository);
    }

    @java.lang.Override
    public RequestRecoveryCodeUseCase get() {
        return newInstance(provider.get()
        );
    }
}
