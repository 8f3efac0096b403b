/*
 * Two string tag constants, CODE and RESEND, plus a stateless singleton INSTANCE.
 */
package ru.taldebex.ui.code;

public final class CodeInputTestTags {
    public static final CodeInputTestTags INSTANCE = new CodeInputTestTags();
    public static final String CODE = "codeInput";
    public static final int $stable = 0;
    public static final String RESEND = "codeResend";
}
