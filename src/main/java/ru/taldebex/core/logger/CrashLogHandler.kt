package ru.taldebex.core.logger

import android.util.Log

/**
 * Ловит необработанные исключения потоков, дописывает CRASH-запись и синхронно флашит.
 * После записи крэша вызывает ранее установленный handler — мы добавляем локальную
 * диагностику, не подавляя прежнюю обработку.
 */
class CrashLogHandler(
    private val logWriter: LogWriter,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val clock: () -> Long = { System.currentTimeMillis() },
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            logWriter.append(
                LogEntry(
                    timeMillis = clock(),
                    priority = Log.ERROR,
                    tag = "CRASH",
                    thread = thread.name,
                    message = "",
                    error = throwable,
                    decision = LogDecision.WRITE,
                    crash = true,
                ),
            )
            // The wait is capped at 500 ms so the crash record can reach the file before the
            // previous handler runs, without stalling the crash path.
            logWriter.flushBlocking(timeoutMs = 500L)
        } catch (ignored: Throwable) {
            // Краш-обработчик не должен сам падать: проглатываем любые ошибки записи.
        }
        // This call sits outside the try, so the previous handler runs even if logging failed;
        // null means none was installed.
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        fun install(logWriter: LogWriter) {
            // The current default is captured before it is replaced. A second install would wrap
            // the first handler and log each crash twice.
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(logWriter, previous))
        }
    }
}
