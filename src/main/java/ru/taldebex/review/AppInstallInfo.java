package ru.taldebex.review;

// Install-time facts about the app used by the review prompt.
public interface AppInstallInfo {
    // First install time in epoch millis.
    long firstInstallTimeMs();

    // Installer package name, or null when unknown.
    String installer();

    /**
     * The PackageManager implementation returns a fixed number here, not a live lookup.
     */
    int getVersionCode();
}
