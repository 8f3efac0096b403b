package ru.taldebex.core.logger

import android.util.Log

/**
 * Запись журнала после фильтрации. Несёт [decision], чтобы формат знал, сжимать ли запись,
 * и момент события [timeMillis] для таймштампа.
 */
data class LogEntry(
    val timeMillis: Long,
    val priority: Int,
    val tag: String?,
    val thread: String,
    val message: String,
    val error: Throwable?,
    val decision: LogDecision,
    /** Краш, а не обычная ошибка. */
    val crash: Boolean = false,
) {
    /** Предупреждение и выше (W/E/A) или краш. */
    val urgent: Boolean
        get() = priority >= Log.WARN || crash
}
