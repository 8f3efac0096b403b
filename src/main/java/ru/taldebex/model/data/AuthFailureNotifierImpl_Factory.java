package ru.taldebex.model.data;

import app.inject.DependencyProvider;

import providers.ValueProvider;

/**
 * Builds a new notifier per get call.
 */
public final class AuthFailureNotifierImpl_Factory implements DependencyProvider {
    public final DependencyProvider errorHandlerProvider;

    public AuthFailureNotifierImpl_Factory(DependencyProvider provider) {
        this.errorHandlerProvider = provider;
    }

    public static AuthFailureNotifierImpl_Factory create(DependencyProvider provider) {
        return new AuthFailureNotifierImpl_Factory(provider);
    }

    public static AuthFailureNotifierImpl newInstance(ValueProvider valueProvider) {
        return new AuthFailureNotifierImpl(valueProvider);
    }

    @Override // app.inject.DependencyProvider
    public AuthFailureNotifierImpl get() {
        // The provider itself is passed, not its value, so the error handler is fetched only when
        // a session ends.
        return newInstance(this.errorHandlerProvider);
    }
}
