/*
 * Dagger factory for AuthFailureNotifierImpl. It holds one provider for the ErrorHandler and hands
 * over the provider itself, not a value taken from it.
 */
package ru.taldebex.model.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthFailureNotifierImpl_Factory implements Factory {
    public final Provider errorHandlerProvider;

    public AuthFailureNotifierImpl_Factory(Provider provider) {
        this.errorHandlerProvider = provider;
    }

    public static AuthFailureNotifierImpl_Factory create(Provider provider) {
        return new AuthFailureNotifierImpl_Factory(provider);
    }

    public static AuthFailureNotifierImpl newInstance(javax.inject.Provider valueProvider) {
        return new AuthFailureNotifierImpl(valueProvider);
    }

    @Override // dagger.internal.Factory
    public AuthFailureNotifierImpl get() {
        // Passes the provider without calling get, so building the notifier does not create an
        // ErrorHandler; the notifier resolves it later.
        return newInstance(this.errorHandlerProvider);
    }
}
