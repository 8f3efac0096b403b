/*
 * Binds a cache and a delay, passing the delay to pruning or to a caller's action.
 */
package app.sync

class DelayedSyncContinuation(
    private val cache: MessageCache,
    private val delayMillis: Long,
) {
    suspend fun run() {
        cache.pruneOldest(delayMillis)
    }

    suspend fun runWith(action: suspend (Long) -> Any?): Any? =
        action(delayMillis)
}
