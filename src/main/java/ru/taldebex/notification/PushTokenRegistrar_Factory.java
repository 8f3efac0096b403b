package ru.taldebex.notification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;
import ru.taldebex.core.domain.profile.RemoveTokenUseCase;
import ru.taldebex.core.domain.profile.SendTokenUseCase;
import ru.taldebex.core.network.auth.AuthSession;

/**
 * Dagger factory that assembles a PushTokenRegistrar from six providers: the token source, the
 * profile observer, the send and remove token use cases, the auth session and the dispatchers.
 * get() pulls one fresh value from each provider on every call and hands them to newInstance, so
 * each call gives a new registrar. The static create and newInstance methods mirror the
 * constructor so callers can build either a factory or a registrar directly.
 */
public final class PushTokenRegistrar_Factory implements Factory {
    /**
     * The fields are declared in a different order from the constructor parameters; only the
     * constructor's assignments decide which provider fills which role.
     */
    public final Provider<DispatchersProvider> dispatchersProvider;
    public final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;
    public final Provider<RemoveTokenUseCase> removeTokenUseCaseProvider;
    public final Provider<AuthSession> sessionProvider;
    public final Provider<PushTokenSource> sourceProvider;
    public final Provider<SendTokenUseCase> sendTokenUseCaseProvider;

    /**
     * Providers are matched by position: source, observe profile, send token, remove token,
     * session, dispatchers. Swapping two of the same Provider type would compile but wire the
     * wrong dependency.
     */
    public PushTokenRegistrar_Factory(Provider<PushTokenSource> provider, Provider<ObserveProfileUseCase> provider2, Provider<SendTokenUseCase> provider3, Provider<RemoveTokenUseCase> provider4, Provider<AuthSession> provider5, Provider<DispatchersProvider> provider6) {
        this.sourceProvider = provider;
        this.observeProfileUseCaseProvider = provider2;
        this.sendTokenUseCaseProvider = provider3;
        this.removeTokenUseCaseProvider = provider4;
        this.sessionProvider = provider5;
        this.dispatchersProvider = provider6;
    }

    public static PushTokenRegistrar_Factory create(Provider<PushTokenSource> provider, Provider<ObserveProfileUseCase> provider2, Provider<SendTokenUseCase> provider3, Provider<RemoveTokenUseCase> provider4, Provider<AuthSession> provider5, Provider<DispatchersProvider> provider6) {
        return new PushTokenRegistrar_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * The argument order must match the PushTokenRegistrar constructor, which takes the same six
     * dependencies in this order.
     */
    public static PushTokenRegistrar newInstance(PushTokenSource pushTokenSource, ObserveProfileUseCase observeProfileUseCase, SendTokenUseCase sendTokenUseCase, RemoveTokenUseCase removeTokenUseCase, AuthSession authSession, DispatchersProvider dispatchersProvider) {
        return new PushTokenRegistrar(pushTokenSource, observeProfileUseCase, sendTokenUseCase, removeTokenUseCase, authSession, dispatchersProvider);
    }

    @Override
    public PushTokenRegistrar get() {
        return newInstance(this.sourceProvider.get(), this.observeProfileUseCaseProvider.get(), this.sendTokenUseCaseProvider.get(), this.removeTokenUseCaseProvider.get(), this.sessionProvider.get(), this.dispatchersProvider.get());
    }
}
