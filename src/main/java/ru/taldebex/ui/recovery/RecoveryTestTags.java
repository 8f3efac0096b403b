/*
 * Constant tag strings for the recovery login input and the next control.
 */
package ru.taldebex.ui.recovery;

public final class RecoveryTestTags {
    public static final int $stable = 0;
    public static final RecoveryTestTags INSTANCE = new RecoveryTestTags();

    public static final String LOGIN = "recoveryLogin";
    public static final String NEXT = "recoveryNext";
}
