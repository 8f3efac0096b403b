/*
 * Constant tags for the receipt email input and the primary control; as compile-time constants
 * they are inlined wherever they are used.
 */
package ru.taldebex.ui.receipt;

public final class ReceiptSettingsTestTags {
    public static final int $stable = 0;
    public static final ReceiptSettingsTestTags INSTANCE = new ReceiptSettingsTestTags();

    public static final String EMAIL = "receiptEmail";
    public static final String PRIMARY = "receiptPrimary";
}
