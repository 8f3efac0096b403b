/*
 * Dagger factory for `FirebaseCrashReporter`. `create()` returns one shared factory built lazily
 * in a holder class, while `get()` and `newInstance()` construct a new reporter on each call.
 */
package ru.taldebex.core.crashreporting;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseCrashReporter_Factory implements Factory {
  @Override
  public FirebaseCrashReporter get() {
    return newInstance();
  }

  public static FirebaseCrashReporter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashReporter newInstance() {
    return new FirebaseCrashReporter();
  }

  private static final class InstanceHolder {
    static final FirebaseCrashReporter_Factory INSTANCE = new FirebaseCrashReporter_Factory();
  }
}
