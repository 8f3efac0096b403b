package ru.taldebex.ui.profile;

import di.Provider;

import holders.InstanceHolder;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        // Always boxes the constant true from KeyModule.provide.
        return provide();
    }

    public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Returns the shared holder instance instead of making a factory per call.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ProfileViewModel_HiltModules.KeyModule.provide();
    }
}
