package ru.taldebex.core.crashreporting;

import crashreporterfactory.InstanceHolder;

import di.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseCrashReporter_Factory implements e_2 {
  @Override
  public FirebaseCrashReporter get() {
    return newInstance();
  }

  public static FirebaseCrashReporter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call builds a new reporter; the reporter itself holds no fields.
  public static FirebaseCrashReporter newInstance() {
    return new FirebaseCrashReporter();
  }
}
