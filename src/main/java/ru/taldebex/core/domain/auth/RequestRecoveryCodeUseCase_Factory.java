package ru.taldebex.core.domain.auth;

import di.e_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class RequestRecoveryCodeUseCase_Factory implements e_2 {
    public final e_2<AuthRepository> provider;

    public RequestRecoveryCodeUseCase_Factory(e_2<AuthRepository> provider) {
        this.provider = provider;
    }

    public static RequestRecoveryCodeUseCase_Factory create(e_2<AuthRepository> repositoryProvider) {
        return new RequestRecoveryCodeUseCase_Factory(repositoryProvider);
    }

    public static RequestRecoveryCodeUseCase newInstance(AuthRepository repository) {
        return new RequestRecoveryCodeUseCase(repository);
    }

    /**
     * Each get() asks the provider again and builds a new RequestRecoveryCodeUseCase, so two calls
     * never return the same instance.
     */
    @java.lang.Override
    public RequestRecoveryCodeUseCase get() {
        return newInstance(provider.get()
        );
    }
}
