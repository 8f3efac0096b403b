/*
 * Adapts PasswordViewModel_Factory to the PasswordViewModel.Factory interface by forwarding
 * create(bundle) to get(bundle). Its two static methods do the same thing: each wraps a new
 * adapter in an InstanceFactory, a provider that returns that one adapter on every get.
 */
package ru.taldebex.ui.password;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PasswordViewModel_Factory_Impl implements PasswordViewModel.Factory {
    public final PasswordViewModel_Factory factory;

    public PasswordViewModel_Factory_Impl(PasswordViewModel_Factory factory) {
        this.factory = factory;
    }

    @Override // ru.taldebex.ui.password.PasswordViewModel.Factory
    public PasswordViewModel create(PasswordBundle bundle) {
        return this.factory.get(bundle);
    }

    public static Provider create(PasswordViewModel_Factory factory) {
        return InstanceFactory.create(new PasswordViewModel_Factory_Impl(factory));
    }

    public static Provider createFactoryProvider(PasswordViewModel_Factory factory) {
        return InstanceFactory.create(new PasswordViewModel_Factory_Impl(factory));
    }
}
