package app.lastseen

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Waits for the poll interval, then updates [key] if the job stored for it is still the one in [jobRef].
 */
class JobCleanup(
    private val owner: LastSeenSyncer,
    private val key: Long,
    private val deadline: Long,
    private val jobRef: Ref.ObjectRef<Job?>,
) {

    suspend fun invokeSuspend() {
        delay(owner.pollInterval)
        var stillCurrent = true
        synchronized(owner.lock) {
            val current = owner.retryJobs[key]
            // A job that was never assigned throws instead of being treated as absent.
            val job = jobRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property job has not been initialized")
            // An identity check means that if a newer job replaced this one, the map is left alone
            // and no update is sent.
            if (current === job) {
                owner.retryJobs.remove(key)
            } else {
                stillCurrent = false
            }
        }
        if (stillCurrent) {
            // The update runs outside the lock.
            owner.updateLastSeen(key, deadline)
        }
    }
}
