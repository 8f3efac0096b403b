/*
 * Keeps one LoggerModule_LogFilesFactory instance in a static field that is created when the class
 * loads.
 */
package app.logger.di;

import ru.taldebex.core.logger.di.LoggerModule_LogFilesFactory;

public abstract class LoggerFilesHolder {

    public static final LoggerModule_LogFilesFactory LOG_FILES_FACTORY = new LoggerModule_LogFilesFactory();
}
