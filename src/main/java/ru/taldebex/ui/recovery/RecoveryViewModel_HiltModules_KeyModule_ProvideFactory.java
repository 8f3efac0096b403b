package ru.taldebex.ui.recovery;

import di.Provider;

import app.recovery.ViewModelKeys;

public final class RecoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {

    @Override
    public Boolean get() {
        return provide();
    }

    public static RecoveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Hands out the shared ViewModelKeys.INSTANCE. provide() always yields true.
        return ViewModelKeys.INSTANCE;
    }

    public static boolean provide() {
        return RecoveryViewModel_HiltModules.KeyModule.provide();
    }
}
