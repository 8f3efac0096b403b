/*
 * Hilt_ReceiptSettingsFragment.inject casts the component to this interface to fill the fragment's
 * fields.
 */
package ru.taldebex.ui.receipt;

public interface ReceiptSettingsFragment_GeneratedInjector {
    void injectReceiptSettingsFragment(ReceiptSettingsFragment receiptSettingsFragment);
}
