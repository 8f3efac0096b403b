package ru.taldebex.review;

import cd.a_2;

import di.b_2;
import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.supportchat.SupportChat;

public final class SupportRatingCollector_Factory implements Factory {
    public final Provider<a_2> dispatcherProvider;
    public final Provider<SupportChat> chatProvider;
    public final Provider<a_2> scopeProvider;

    /**
     * Scope and dispatcher providers share one type, so swapping provider2 and provider3 still
     * compiles but mixes them up.
     */
    public SupportRatingCollector_Factory(Provider<SupportChat> provider, Provider<a_2> provider2, Provider<a_2> provider3) {
        this.chatProvider = provider;
        this.scopeProvider = provider2;
        this.dispatcherProvider = provider3;
    }

    public static SupportRatingCollector_Factory create(Provider<SupportChat> provider, Provider<a_2> provider2, Provider<a_2> provider3) {
        return new SupportRatingCollector_Factory(provider, provider2, provider3);
    }

    public static SupportRatingCollector newInstance(SupportChat supportChat, a_2 scope, a_2 dispatcher) {
        return new SupportRatingCollector(supportChat, scope, dispatcher);
    }

    @Override
    public SupportRatingCollector get() {
        // Scope and dispatcher go through b_2.a, while chat is read straight from its provider.
        return newInstance(this.chatProvider.get(), b_2.a(this.scopeProvider), b_2.a(this.dispatcherProvider));
    }
}
