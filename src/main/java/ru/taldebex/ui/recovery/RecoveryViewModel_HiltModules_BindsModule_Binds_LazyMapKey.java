/*
 * Fully qualified ViewModel class name, used as the lazy map key for BindsModule.binds.
 */
package ru.taldebex.ui.recovery;

public final class RecoveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "ru.taldebex.ui.recovery.RecoveryViewModel";
}
