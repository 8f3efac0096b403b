package ru.taldebex.core.logger.di;

import holders.InstanceHolder;

import di.e_2;

import ru.taldebex.core.logger.LogFiles;

public final class LoggerModule_LogFilesFactory implements e_2 {
  @Override
  public LogFiles get() {
    return logFiles();
  }

  /**
   * Returns InstanceHolder.INSTANCE rather than making a new factory per call.
   */
  public static LoggerModule_LogFilesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Asks LoggerModule again on every call, so nothing is cached here; the result passes through
   * o8.e_2.k before it is returned.
   */
  public static LogFiles logFiles() {
    LogFiles files = LoggerModule.INSTANCE.logFiles();
    o8.e_2.k(files);
    return files;
  }
}
