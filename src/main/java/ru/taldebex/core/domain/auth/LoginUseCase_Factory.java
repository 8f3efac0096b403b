/*
 * A Dagger factory for LoginUseCase. get pulls a repository from the provider and hands it to
 * newInstance, which creates a new use case on each call.
 */
package ru.taldebex.core.domain.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class LoginUseCase_Factory implements Factory {
    public final Provider<AuthRepository> provider;

    public LoginUseCase_Factory(Provider<AuthRepository> provider) {
        this.provider = provider;
    }

    public static LoginUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
        return new LoginUseCase_Factory(repositoryProvider);
    }

    /**
     * Lets a caller that already holds a repository build the use case without the provider.
     */
    public static LoginUseCase newInstance(AuthRepository repository) {
        return new LoginUseCase(repository);
    }

    @java.lang.Override
    public LoginUseCase get() {
        return newInstance(provider.get()
        );
    }
}
