/*
 * A Dagger factory for LoginSupportUseCase. get reads one repository from repositoryProvider per
 * call and builds a new instance through newInstance, and create only wraps a provider.
 */
package ru.taldebex.core.domain.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class LoginSupportUseCase_Factory implements Factory {
    public final Provider<AuthRepository> repositoryProvider;

    public LoginSupportUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoginSupportUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
        return new LoginSupportUseCase_Factory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a repository, without going through the provider.
     */
    public static LoginSupportUseCase newInstance(AuthRepository repository) {
        return new LoginSupportUseCase(repository);
    }

    @java.lang.Override
    public LoginSupportUseCase get() {
        // The provider is asked on every get, so whether repositories are shared depends on how it
        // is bound.
        return newInstance(repositoryProvider.get()
        );
    }
}
