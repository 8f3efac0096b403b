/*
 * Dagger factory for KeyModule's boolean; get and provide both delegate to KeyModule.provide.
 */
package ru.taldebex.ui.recovery;

import dagger.internal.Factory;


public final class RecoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public Boolean get() {
        return provide();
    }

    public static RecoveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Hands out the shared InstanceHolder.INSTANCE. provide() always yields true.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return RecoveryViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The holder is initialized on first access by the JVM, so the single instance is created the
     * first time create runs.
     */
    private static final class InstanceHolder {
        static final RecoveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecoveryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
