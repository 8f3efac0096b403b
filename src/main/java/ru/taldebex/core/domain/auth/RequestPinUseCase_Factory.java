package ru.taldebex.core.domain.auth;

import di.e_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;

public final class RequestPinUseCase_Factory implements e_2 {
    public final e_2<AuthRepository> provider;

    public RequestPinUseCase_Factory(e_2<AuthRepository> provider) {
        this.provider = provider;
    }

    public static RequestPinUseCase_Factory create(e_2<AuthRepository> repositoryProvider) {
        return new RequestPinUseCase_Factory(repositoryProvider);
    }

    public static RequestPinUseCase newInstance(AuthRepository repository) {
        return new RequestPinUseCase(repository);
    }

    /**
     * Each get() asks the provider again and builds a new RequestPinUseCase, so two calls never
     * return the same instance.
     */
    @java.lang.Override
    public RequestPinUseCase get() {
        return newInstance(provider.get()
        );
    }
}
