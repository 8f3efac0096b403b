package ru.taldebex.core.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Процесс-глобальная точка доступа к хранилищу логов ({@link LogFiles}),
 * которое устанавливает {@link DiagnosticLog#install}.
 */
public final class LogStorage {

    public static final LogStorage INSTANCE = new LogStorage();

    private LogStorage() {
    }

    @Nullable
    public static volatile LogFiles files = null;

    /**
     * Установленное хранилище.
     *
     * @throws IllegalStateException если {@link DiagnosticLog#install} ещё не вызывался
     */
    @NonNull
    public final LogFiles getFiles() {
        // The value is read once, so the null check and the return see the same value even during
        // a concurrent reset.
        LogFiles f = files;
        if (f == null) throw new IllegalStateException("DiagnosticLog has not been installed");
        return f;
    }

    public final void install$logger_release(@NonNull LogFiles fileLog) {
        // No check: a second call replaces the current storage.
        files = fileLog;
    }

    /**
     * Сбрасывает установленный экземпляр — для изоляции тестов.
     */
    @VisibleForTesting
    public final void resetForTest() {
        files = null;
    }
}
