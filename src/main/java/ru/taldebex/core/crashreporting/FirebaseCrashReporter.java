package ru.taldebex.core.crashreporting;

import gb.c_2;

import java.util.Collections;
import java.util.Map;

import firebase.installation.o_2;
import firebase.installation.q;

import app.crypto.tink.d_2;

import za.f_2;

/**
 * {@link CrashReporter} backed by Firebase Crashlytics.
 */
public final class FirebaseCrashReporter implements CrashReporter {

  @Override
  public void setUserId(String userId) {
    c_2 crashlytics = getCrashlyticsComponent();
    // A null id is passed on as an empty string.
    String id = userId == null ? "" : userId;
    q core = crashlytics.a;
    core.o.a.a(new ag.d_2(core, 13, id));
  }

  @Override
  public void recordNonFatal(Throwable t) {
    q core = getCrashlyticsComponent().a;
    Map map = Collections.EMPTY_MAP;
    core.o.a.a(new ag.d_2(core, t));
  }

  @Override
  public void log(String message) {
    q core = getCrashlyticsComponent().a;
    // Wall-clock milliseconds since core.d; a backward clock change can make this negative.
    long elapsed = System.currentTimeMillis() - core.d;
    core.o.a.a(new o_2(core, elapsed, message, 0));
  }

  /**
   * Looks up the Crashlytics component of the default Firebase app.
   */
  public static c_2 getCrashlyticsComponent() {
    // Looked up on every call; this class never caches the component.
    c_2 crashlytics = (c_2) f_2.c().b(c_2.class);
    if (crashlytics != null) {
      return crashlytics;
    }
    d_2.f("FirebaseCrashlytics component is not present.");
    return null;
  }
}
