/*
 * The same class name string, used as the lazy map key for KeyModule.provide.
 */
package ru.taldebex.ui.recovery;

public final class RecoveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "ru.taldebex.ui.recovery.RecoveryViewModel";
}
