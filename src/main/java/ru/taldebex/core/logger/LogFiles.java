/*
 * Declares log-file storage operations: flush, snapshot by directory, clear, and purge by maximum
 * age.
 */
package ru.taldebex.core.logger;

import java.io.File;
import java.util.List;

/**
 * Контракт файлового хранилища логов.
 */
public interface LogFiles {

    void flush();

    List<File> snapshot(File dir);

    void clear();

    void purgeOlderThan(long maxAgeMillis);
}
