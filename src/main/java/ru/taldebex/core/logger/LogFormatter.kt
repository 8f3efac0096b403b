package ru.taldebex.core.logger

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.text.substringBefore

/**
 * Превращает запись журнала в строку. Формат:
 *
 * - обычная запись: `"<level> <tag> [<thread>] <message>"` + `ex=…`.
 * - `WRITE_CONDENSED`: `"<level> ERR [<thread>]"` + тег как `tag=…` + сообщение + короткое
 *   исключение + один in-app frame.
 * - крэш: отдельный блок `CRASH` с headline + до [CRASH_FRAMES] frames + `Caused by:` с корневой
 *   причиной до [CAUSE_FRAMES] frames.
 *
 * In-app frames отфильтрованы под пакет приложения. Таймштамп с миллисекундами и TZ-смещением.
 */
internal class LogFormatter(
    private val timeZone: TimeZone? = null,
) {
    // SimpleDateFormat небезопасен для конкурентных вызовов → форматтер на поток.
    private val timeFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat(TIME_PATTERN, Locale.US)
    }

    fun timestamp(timeMillis: Long): String {
        // A ThreadLocal with initialValue never yields null here; checkNotNull only narrows the
        // platform type.
        val format = checkNotNull(timeFormat.get())
        // The zone is set on every call because the instance is reused across calls. With a null
        // timeZone the current default is read each time, so a change of device zone is picked up.
        format.timeZone = timeZone ?: TimeZone.getDefault()
        return format.format(Date(timeMillis))
    }

    /** Тело строки (без timestamp). */
    fun body(
        priority: Int,
        tag: String?,
        thread: String,
        message: String,
        error: Throwable?,
        decision: LogDecision,
    ): String = buildString {
        // Дедуп: если первая строка message == error.toString(), не дублируем.
        val headline = message.lineSequence().first().trim()
        // Only the first line of message is kept. For example, message "java.io.IOException: x"
        // with that IOException as error prints only the ex= part.
        val effectiveMessage = if (error != null && headline == error.toString()) "" else headline
        val threadName = thread.substringBefore(' ')
        append(levelOf(priority)).append(' ')
        if (decision == LogDecision.WRITE_CONDENSED) {
            append("ERR [").append(threadName).append(']')
            if (tag != null) append(" tag=").append(tag)
        } else {
            // A null tag is appended as the text null.
            append(tag).append(" [").append(threadName).append(']')
        }
        if (effectiveMessage.isNotEmpty()) append(' ').append(effectiveMessage)
        if (error != null) append(" ex=").append(error.toLogString())
        // The origin suffix is added only to condensed entries that carry an exception, e.g. " @
        // MainViewModel.load:42".
        if (decision == LogDecision.WRITE_CONDENSED && error != null) {
            inAppOrigin(error)?.let { append(" @ ").append(it) }
        }
    }

    /**
     * Блок крэша (мультистрочный): `CRASH [thread]` + headline throwable + до [CRASH_FRAMES] frames
     * + `Caused by:` с корневой причиной (её тоже обрезаем до [CAUSE_FRAMES]).
     */
    fun crashBody(thread: String, throwable: Throwable): String = buildString {
        append("E CRASH [").append(thread.substringBefore(' ')).append("] ")
        append(throwable.brief())
        throwable.stackTrace.take(CRASH_FRAMES).forEach { append("\n\tat ").append(it) }
        val cause = throwable.rootCause()
        // This is an identity check, so the Caused by block appears only when the root cause is a
        // different object.
        if (cause !== throwable) {
            append("\nCaused by: ").append(cause.brief())
            cause.stackTrace.take(CAUSE_FRAMES).forEach { append("\n\tat ").append(it) }
        }
    }

    /**
     * Any priority outside VERBOSE..ERROR, including ASSERT, maps to 'A'.
     */
    private fun levelOf(priority: Int): Char = when (priority) {
        Log.VERBOSE -> 'V'
        Log.DEBUG -> 'D'
        Log.INFO -> 'I'
        Log.WARN -> 'W'
        Log.ERROR -> 'E'
        else -> 'A'
    }

    /** Первый frame в пакете приложения (для WRITE_CONDENSED); null, если не найден. */
    private fun inAppOrigin(throwable: Throwable): String? {
        val frame = throwable.stackTrace.firstOrNull { it.className.startsWith(APP_PACKAGE) }
            ?: return null
        return frame.className.substringAfterLast('.') + "." + frame.methodName + ":" + frame.lineNumber
    }

    private companion object {
        const val APP_PACKAGE = "ru.taldebex"
        const val TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS Z"
        // Глубина блока крэша, компактнее полного trace.
        const val CRASH_FRAMES = 30
        const val CAUSE_FRAMES = 10
    }
}
