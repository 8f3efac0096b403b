package ru.taldebex.core.data.diagnostics;

/**
 * Returns whether [sdkVersion] is at least [requiredVersion].
 */
public final class NetworkDescriptionKt {
    /**
     * Inclusive: isAtLeast(28, 28) is true, isAtLeast(27, 28) is false.
     */
    public static final boolean isAtLeast(int sdkVersion, int requiredVersion) {
        return sdkVersion >= requiredVersion;
    }
}
