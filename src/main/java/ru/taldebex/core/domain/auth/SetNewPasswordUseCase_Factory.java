package ru.taldebex.core.domain.auth;

import di.e_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class SetNewPasswordUseCase_Factory implements e_2 {
    public final e_2<AuthRepository> provider;

    public SetNewPasswordUseCase_Factory(e_2<AuthRepository> provider) {
        this.provider = provider;
    }

    public static SetNewPasswordUseCase_Factory create(e_2<AuthRepository> repositoryProvider) {
        return new SetNewPasswordUseCase_Factory(repositoryProvider);
    }

    public static SetNewPasswordUseCase newInstance(AuthRepository repository) {
        return new SetNewPasswordUseCase(repository);
    }

    /**
     * Each get() asks the provider again and builds a new SetNewPasswordUseCase, so two calls
     * never return the same instance.
     */
    @java.lang.Override
    public SetNewPasswordUseCase get() {
        return newInstance(provider.get()
        );
    }
}
