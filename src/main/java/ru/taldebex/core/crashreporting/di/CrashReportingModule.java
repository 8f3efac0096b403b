/*
 * Registers FirebaseCrashReporter as the implementation supplied wherever CrashReporter is
 * injected, in the singleton component, so the whole application shares one binding.
 */
package ru.taldebex.core.crashreporting.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.core.crashreporting.FirebaseCrashReporter;

/** Binds the concrete [FirebaseCrashReporter] to the [CrashReporter] abstraction. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class CrashReportingModule {

  /**
   * Dagger generates the body; the parameter type picks the implementation returned for
   * CrashReporter.
   */
  @Binds
  public abstract CrashReporter crashReporter(FirebaseCrashReporter reporter);
}
