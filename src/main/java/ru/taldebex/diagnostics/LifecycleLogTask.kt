package ru.taldebex.diagnostics

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * One background step of [AppLifecycleLogger], chosen by [step]: 0 logs the environment, 1 logs the
 * last process exit and then purges old files, 2 registers the logger with the process lifecycle,
 * and any other value flushes the log files.
 */
class LifecycleLogTask(
    private val logger: AppLifecycleLogger,
    private val step: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (step) {
            0 -> AppLifecycleLogger.logEnvironment(logger)
            1 -> {
                // The last exit is logged before the purge runs.
                AppLifecycleLogger.logLastExit(logger)
                AppLifecycleLogger.purgeOldFiles(logger)
            }
            2 -> (logger.lifecycleProvider.invoke() as Lifecycle).addObserver(logger)
            else -> {
                // Flush failures are ignored.
                try {
                    logger.logFiles.flush()
                } catch (expected: Throwable) {
                }
            }
        }
    }
}
