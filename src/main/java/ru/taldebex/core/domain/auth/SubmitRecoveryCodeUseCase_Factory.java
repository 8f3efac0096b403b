package ru.taldebex.core.domain.auth;

import di.e_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class SubmitRecoveryCodeUseCase_Factory implements e_2 {
    public final e_2<AuthRepository> provider;

    public SubmitRecoveryCodeUseCase_Factory(e_2<AuthRepository> provider) {
        this.provider = provider;
    }

    public static SubmitRecoveryCodeUseCase_Factory create(e_2<AuthRepository> repositoryProvider) {
        return new SubmitRecoveryCodeUseCase_Factory(repositoryProvider);
    }

    public static SubmitRecoveryCodeUseCase newInstance(AuthRepository repository) {
        return new SubmitRecoveryCodeUseCase(repository);
    }

    /**
     * Each get() asks the provider again and builds a new SubmitRecoveryCodeUseCase, so two calls
     * never return the same instance.
     */
    @java.lang.Override
    public SubmitRecoveryCodeUseCase get() {
        return newInstance(provider.get()
        );
    }
}
