package app.attributes

/**
 * Outcome of sending claimed attribute rows: [SentResult], [RejectedResult] (not retried),
 * [RetryResult] (transient, retried with backoff) or [StaleSessionResult] (waits for a new session).
 */
interface SyncResult

/** The server took the update, or answered with a body that could not be read. */
object SentResult : SyncResult {
    override fun toString(): String = "Sent"
}
