package app.lastseen

import kotlinx.coroutines.sync.withLock

/**
 * Sends [lastSeen] under the syncer's mutex, but only while [generation] is still the current one.
 */
class GuardedCall(
    private val owner: LastSeenSyncer,
    private val generation: Long,
    private val lastSeen: Long,
) {

    suspend fun invokeSuspend() {
        val state = owner.syncState
        state.mutex.withLock {
            // A send from an older generation is skipped; the mutex keeps sends one at a time.
            if (state.generation == generation) {
                owner.sendLastSeen(lastSeen)
            }
        }
    }
}
