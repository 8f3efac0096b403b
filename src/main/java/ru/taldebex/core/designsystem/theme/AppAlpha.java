/*
 * Holds fixed opacity factors between 0 and 1 for borders, disabled content and half transparency.
 */
package ru.taldebex.core.designsystem.theme;

public final class AppAlpha {
    public static final float BORDER = 0.6f;
    public static final float DISABLED = 0.4f;
    public static final int $stable = 0;
    public static final AppAlpha INSTANCE = new AppAlpha();
    public static final float HALF = 0.5f;
}
