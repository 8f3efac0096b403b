package bridatec

/** Extra data of a log event: the throwable that caused it, if any. */
class LogContext(@JvmField val throwable: Throwable?)
