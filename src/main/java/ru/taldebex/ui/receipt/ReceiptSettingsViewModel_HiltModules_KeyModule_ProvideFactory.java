package ru.taldebex.ui.receipt;

import di.Provider;

import common.ProvideFactoryHolder;

public final class ReceiptSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {

    @Override
    public Boolean get() {
        return provide();
    }

    public static ReceiptSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Hands out the shared ProvideFactoryHolder.INSTANCE instead of allocating. provide()
        // always yields true.
        return ProvideFactoryHolder.INSTANCE;
    }

    public static boolean provide() {
        return ReceiptSettingsViewModel_HiltModules.KeyModule.provide();
    }
}
