/*
 * Fully qualified ViewModel class name, used as the lazy map key for BindsModule.bind.
 */
package ru.taldebex.ui.receipt;

public final class ReceiptSettingsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
    public static String lazyClassKeyName = "ru.taldebex.ui.receipt.ReceiptSettingsViewModel";
}
