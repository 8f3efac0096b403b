/*
 * Forwards user ids, non-fatal throwables and log messages to Firebase Crashlytics. Every call
 * looks up the default Crashlytics instance again instead of keeping it in a field.
 */
package ru.taldebex.core.crashreporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * {@link CrashReporter} backed by Firebase Crashlytics.
 */
public final class FirebaseCrashReporter implements CrashReporter {

  @Override
  public void setUserId(String userId) {
    FirebaseCrashlytics crashlytics = getCrashlyticsComponent();
    // A null id is replaced by an empty string before it is passed on.
    String id = userId == null ? "" : userId;
    crashlytics.setUserId(id);
  }

  @Override
  public void recordNonFatal(Throwable t) {
    getCrashlyticsComponent().recordException(t);
  }

  @Override
  public void log(String message) {
    getCrashlyticsComponent().log(message);
  }

  /**
   * Looks up the Crashlytics component of the default Firebase app.
   */
  public static FirebaseCrashlytics getCrashlyticsComponent() {
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    // If no instance comes back, each reporting method throws `NullPointerException` instead of
    // doing nothing.
    if (crashlytics != null) {
      return crashlytics;
    }
    throw new NullPointerException("FirebaseCrashlytics component is not present.");
  }
}
