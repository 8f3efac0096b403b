package ru.taldebex.core.domain.auth;

import di.e_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class LoginUseCase_Factory implements e_2 {
    public final e_2<AuthRepository> provider;

    public LoginUseCase_Factory(e_2<AuthRepository> provider) {
        this.provider = provider;
    }

    public static LoginUseCase_Factory create(e_2<AuthRepository> repositoryProvider) {
        return new LoginUseCase_Factory(repositoryProvider);
    }

    public static LoginUseCase newInstance(AuthRepository repository) {
        return new LoginUseCase(repository);
    }

    /**
     * Each get() asks the provider again and builds a new LoginUseCase, so two calls never return
     * the same instance.
     */
    @java.lang.Override
    public LoginUseCase get() {
        return newInstance(provider.get()
        );
    }
}
