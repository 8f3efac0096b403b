/*
 * A provider that always returns true by delegating to KeyModule.provide. create hands back one
 * shared instance kept in a nested holder class.
 */
package ru.taldebex.ui.profile;

import dagger.internal.Provider;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ProfileViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The JVM initializes this holder once, on the first create call, so every create call returns
     * the same instance without explicit locking.
     */
    private static final class InstanceHolder {
        static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
