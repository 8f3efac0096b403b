package ru.taldebex.ui.receipt;

import dagger.internal.Provider;


public final class ReceiptSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {

    @Override
    public Boolean get() {
        return provide();
    }

    public static ReceiptSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Each call makes a new factory; it holds no state. provide()
        // always yields true.
        return new ReceiptSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static boolean provide() {
        return ReceiptSettingsViewModel_HiltModules.KeyModule.provide();
    }
}
