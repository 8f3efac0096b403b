package ru.taldebex.core.domain.auth;

import di.e_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class ConfirmSmsUseCase_Factory implements e_2 {
    public final e_2<AuthRepository> provider;

    public ConfirmSmsUseCase_Factory(e_2<AuthRepository> provider) {
        this.provider = provider;
    }

    public static ConfirmSmsUseCase_Factory create(e_2<AuthRepository> repositoryProvider) {
        return new ConfirmSmsUseCase_Factory(repositoryProvider);
    }

    public static ConfirmSmsUseCase newInstance(AuthRepository repository) {
        return new ConfirmSmsUseCase(repository);
    }

    /**
     * Each get() asks the provider again and builds a new ConfirmSmsUseCase, so two calls never
     * return the same instance.
     */
    @java.lang.Override
    public ConfirmSmsUseCase get() {
        return newInstance(provider.get()
        );
    }
}
