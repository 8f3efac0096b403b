/*
 * Singleton module whose logFiles method returns the LogFiles object held by LogStorage.INSTANCE
 * instead of building a new one.
 */
package ru.taldebex.core.logger.di;

import ru.taldebex.core.logger.LogFiles;
import ru.taldebex.core.logger.LogStorage;

public final class LoggerModule {
  public static final ru.taldebex.core.logger.di.LoggerModule INSTANCE = new LoggerModule();

  public final ru.taldebex.core.logger.LogFiles logFiles() {
    return LogStorage.INSTANCE.getFiles();
  }

  /**
   * Private, so INSTANCE stays the only instance.
   */
  private LoggerModule() {
    super();
  }
}
