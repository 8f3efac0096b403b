package ru.taldebex.review;

/**
 * This is the installer value that storeUris and storeName map to Play.
 */
public final class AppInstallInfoKt {
    // Installer package name of the Google Play Store.
    public static final String PLAY_INSTALLER = "com.android.vending";
}
