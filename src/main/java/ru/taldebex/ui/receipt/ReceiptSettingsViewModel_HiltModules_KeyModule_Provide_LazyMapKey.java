/*
 * The same class name string, used as the lazy map key for KeyModule.provide.
 */
package ru.taldebex.ui.receipt;

public final class ReceiptSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "ru.taldebex.ui.receipt.ReceiptSettingsViewModel";
}
