/*
 * A Dagger factory for SubmitRecoveryCodeUseCase. get pulls a repository from the provider and
 * wraps it in a new use case through newInstance each time.
 */
package ru.taldebex.core.domain.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class SubmitRecoveryCodeUseCase_Factory implements Factory {
    public final Provider<AuthRepository> provider;

    public SubmitRecoveryCodeUseCase_Factory(Provider<AuthRepository> provider) {
        this.provider = provider;
    }

    public static SubmitRecoveryCodeUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
        return new SubmitRecoveryCodeUseCase_Factory(repositoryProvider);
    }

    /**
     * Builds the use case from a repository that the caller already holds.
     */
    public static SubmitRecoveryCodeUseCase newInstance(AuthRepository repository) {
        return new SubmitRecoveryCodeUseCase(repository);
    }

    @java.lang.Override
    public SubmitRecoveryCodeUseCase get() {
        return newInstance(provider.get()
        );
    }
}
