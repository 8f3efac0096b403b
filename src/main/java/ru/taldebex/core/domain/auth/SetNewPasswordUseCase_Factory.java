/*
 * A Dagger factory for SetNewPasswordUseCase. get asks the provider for a repository and builds a
 * new use case through newInstance on each call.
 */
package ru.taldebex.core.domain.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class SetNewPasswordUseCase_Factory implements Factory {
    public final Provider<AuthRepository> provider;

    public SetNewPasswordUseCase_Factory(Provider<AuthRepository> provider) {
        this.provider = provider;
    }

    public static SetNewPasswordUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
        return new SetNewPasswordUseCase_Factory(repositoryProvider);
    }

    /**
     * Builds the use case straight from a supplied repository, so the provider is not consulted.
     */
    public static SetNewPasswordUseCase newInstance(AuthRepository repository) {
        return new SetNewPasswordUseCase(repository);
    }

    @java.lang.Override
    public SetNewPasswordUseCase get() {
        return newInstance(provider.get()
        );
    }
}
