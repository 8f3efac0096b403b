/*
 * Passes Timber log calls to the log writer after the shared LogFilter checks each priority and
 * tag.
 */
package ru.taldebex.core.logger

import timber.log.Timber

/** Файловое дерево Timber: решает по [LogFilter] и отдаёт запись в [LogWriter]. */
class FileLogTree @JvmOverloads constructor(
    private val logWriter: LogWriter,
    private val clock: () -> Long = { System.currentTimeMillis() },
) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return LogFilter.INSTANCE.decide(priority, tag) != LogDecision.SKIP
    }

    override fun log(priority: Int, tag: String?, message: String, error: Throwable?) {
        // The decision is computed again here and stored in the entry, so the formatter can tell
        // WRITE from WRITE_CONDENSED.
        val decision = LogFilter.INSTANCE.decide(priority, tag)
        if (decision == LogDecision.SKIP) return
        val entry = LogEntry(
            timeMillis = clock(),
            priority = priority,
            tag = tag,
            thread = Thread.currentThread().name,
            message = message,
            error = error,
            decision = decision,
        )
        logWriter.append(entry)
    }
}
