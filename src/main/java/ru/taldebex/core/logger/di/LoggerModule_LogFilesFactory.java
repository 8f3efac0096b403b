/*
 * Dagger factory that supplies LogFiles by delegating to LoggerModule.INSTANCE.logFiles().
 * Instance get() and static logFiles() return the same value, and create() always returns one
 * shared factory.
 */
package ru.taldebex.core.logger.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.taldebex.core.logger.LogFiles;

public final class LoggerModule_LogFilesFactory implements Factory<LogFiles> {
  @Override
  public LogFiles get() {
    return logFiles();
  }

  public static LoggerModule_LogFilesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogFiles logFiles() {
    LogFiles files = LoggerModule.INSTANCE.logFiles();
    // Throws at once if the module returned null, so null is never injected.
    Preconditions.checkNotNullFromProvides(files);
    return files;
  }

  /**
   * Holder class defers creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    static final LoggerModule_LogFilesFactory INSTANCE = new LoggerModule_LogFilesFactory();
  }
}
