/*
 * Keeps one cached state for its owner and a version that rises by one each time a state is
 * stored. getOrCompute runs between owner.lock's c() and a(null), the latter in finally so it runs
 * on every exit. It returns the stored state unless that state's version equals the caller's, and
 * otherwise tries upToDate before computing.
 */
package app.echo

import java.util.concurrent.CancellationException

internal class CachedValueHolder(val owner: StateController) {
    @Volatile
    var version = 0L
    var currentState: CachedState = Empty

    suspend fun computeState(init: suspend () -> CachedState): CachedState {
        try {
            val result = init()
            currentState = result
            version++
            return result
        } catch (e: CancellationException) {
            // On cancellation an Errored state is still stored and counted before the exception is
            // rethrown.
            val cancelled = Errored(bridatec.CancelledError)
            currentState = cancelled
            version++
            throw e
        }
    }

    suspend fun getOrCompute(lockVersion: Long, upToDate: () -> CachedState?, init: suspend () -> CachedState): CachedState {
        val lock = owner.lock
        lock.c()
        try {
            var states: CachedState? = currentState
            // A state of the version the caller already had is not reused.
            if (version == lockVersion) states = null
            if (states != null) {
                return states
            }
            val result = upToDate()
            return result ?: computeState(init)
        } finally {
            lock.a(null)
        }
    }
}
