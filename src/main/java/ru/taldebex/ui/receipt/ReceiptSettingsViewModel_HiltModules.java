/*
 * Holds two Hilt module shapes for ReceiptSettingsViewModel: BindsModule takes its Factory in
 * bind, and KeyModule.provide always returns true.
 */
package ru.taldebex.ui.receipt;

public final class ReceiptSettingsViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract Object bind(ReceiptSettingsViewModel.Factory factory);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
