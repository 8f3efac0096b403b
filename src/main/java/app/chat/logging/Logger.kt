package app.chat.logging

import bridatec.BridatecLogger
import bridatec.LogContext
import bridatec.LogLevel

/**
 * The SDK's log facade. Lines go to [sink] (the host's `BridatecConfig.logSink`); with no sink set
 * nothing is logged and callers skip building their messages.
 */
object Logger {

    @JvmField
    @Volatile
    var sink: BridatecLogger? = null

    /** Lines below this level are dropped. */
    @JvmField
    @Volatile
    var minLevel: LogLevel = LogLevel.DEBUG

    @JvmStatic
    fun isEnabled(level: LogLevel): Boolean = sink != null && level >= minLevel

    @JvmStatic
    fun isLoggable(level: LogLevel): Boolean = isEnabled(level)

    @JvmStatic
    @JvmOverloads
    fun log(level: LogLevel, category: LogCategory, error: Throwable? = null, message: String) {
        val target = sink ?: return
        if (level < minLevel) return
        target.log(level, category.name, message, if (error == null) null else LogContext(error))
    }

    inline fun d(category: LogCategory, message: () -> String) = at(LogLevel.DEBUG, category, message)

    inline fun i(category: LogCategory, message: () -> String) = at(LogLevel.INFO, category, message)

    inline fun w(category: LogCategory, message: () -> String) = at(LogLevel.WARN, category, message)

    inline fun e(category: LogCategory, message: () -> String) = at(LogLevel.ERROR, category, message)

    inline fun info(category: LogCategory, message: () -> String) = at(LogLevel.INFO, category, message)

    inline fun warn(category: LogCategory, message: () -> String) = at(LogLevel.WARN, category, message)

    /** Builds the message only when [level] is enabled; a message that fails to build is logged as a placeholder. */
    inline fun at(level: LogLevel, category: LogCategory, message: () -> String) {
        if (!isEnabled(level)) return
        val text = try {
            message()
        } catch (e: Exception) {
            "<log message failed>"
        }
        log(level, category, null, text)
    }
}
