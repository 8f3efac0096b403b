package ru.taldebex.notification;

import di.e_2;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;
import ru.taldebex.core.domain.profile.RemoveTokenUseCase;
import ru.taldebex.core.domain.profile.SendTokenUseCase;
import ru.taldebex.core.network.auth.AuthSession;

public final class PushTokenRegistrar_Factory implements e_2 {
    public final e_2<DispatchersProvider> dispatchersProvider;
    public final e_2<ObserveProfileUseCase> observeProfileUseCaseProvider;
    public final e_2<RemoveTokenUseCase> removeTokenUseCaseProvider;
    public final e_2<AuthSession> sessionProvider;
    public final e_2<PushTokenSource> sourceProvider;
    public final e_2<SendTokenUseCase> sendTokenUseCaseProvider;

    /**
     * Provider order is source, profile observer, send, remove, session, dispatchers. It must stay
     * the same in create, newInstance and the PushTokenRegistrar constructor, unlike the field
     * order above.
     */
    public PushTokenRegistrar_Factory(e_2<PushTokenSource> provider, e_2<ObserveProfileUseCase> provider2, e_2<SendTokenUseCase> provider3, e_2<RemoveTokenUseCase> provider4, e_2<AuthSession> provider5, e_2<DispatchersProvider> provider6) {
        this.sourceProvider = provider;
        this.observeProfileUseCaseProvider = provider2;
        this.sendTokenUseCaseProvider = provider3;
        this.removeTokenUseCaseProvider = provider4;
        this.sessionProvider = provider5;
        this.dispatchersProvider = provider6;
    }

    public static PushTokenRegistrar_Factory create(e_2<PushTokenSource> provider, e_2<ObserveProfileUseCase> provider2, e_2<SendTokenUseCase> provider3, e_2<RemoveTokenUseCase> provider4, e_2<AuthSession> provider5, e_2<DispatchersProvider> provider6) {
        return new PushTokenRegistrar_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static PushTokenRegistrar newInstance(PushTokenSource pushTokenSource, ObserveProfileUseCase observeProfileUseCase, SendTokenUseCase sendTokenUseCase, RemoveTokenUseCase removeTokenUseCase, AuthSession authSession, DispatchersProvider dispatchersProvider) {
        return new PushTokenRegistrar(pushTokenSource, observeProfileUseCase, sendTokenUseCase, removeTokenUseCase, authSession, dispatchersProvider);
    }

    /**
     * This factory caches nothing. Each get reads all six providers again and builds a new
     * registrar.
     */
    @Override
    public PushTokenRegistrar get() {
        return newInstance(this.sourceProvider.get(), this.observeProfileUseCaseProvider.get(), this.sendTokenUseCaseProvider.get(), this.removeTokenUseCaseProvider.get(), this.sessionProvider.get(), this.dispatchersProvider.get());
    }
}
