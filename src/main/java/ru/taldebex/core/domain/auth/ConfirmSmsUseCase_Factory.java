/*
 * A Dagger factory for ConfirmSmsUseCase. get takes a repository from the provider and builds the
 * use case through newInstance, so every get call creates a separate instance.
 */
package ru.taldebex.core.domain.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class ConfirmSmsUseCase_Factory implements Factory {
    public final Provider<AuthRepository> provider;

    public ConfirmSmsUseCase_Factory(Provider<AuthRepository> provider) {
        this.provider = provider;
    }

    public static ConfirmSmsUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
        return new ConfirmSmsUseCase_Factory(repositoryProvider);
    }

    /**
     * The same construction as get, but with a repository the caller already holds, so the
     * provider is skipped.
     */
    public static ConfirmSmsUseCase newInstance(AuthRepository repository) {
        return new ConfirmSmsUseCase(repository);
    }

    @java.lang.Override
    public ConfirmSmsUseCase get() {
        return newInstance(provider.get()
        );
    }
}
