package ru.taldebex;

/**
 * Build settings, as the Android build would generate them for the main (non-demo) release flavour.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.taldebex";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEMO = false;
  public static final boolean ANALYTICS_ENABLED = true;
}
