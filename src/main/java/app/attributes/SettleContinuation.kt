/*
 * Settles an identify request while holding the engine's sync mutex, calling onIdentified or
 * onNotIdentified depending on the shared identified flag. The generation captured at creation is
 * compared with the current one inside the lock, so a job created before a generation change
 * returns null and does nothing. Failures are logged at warn and return Unit, so null marks only
 * stale work.
 */
package app.attributes

import app.chat.logging.LogCategory
import app.chat.logging.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import bridatec.LogLevel

internal class SettleContinuation(
    private val engine: SyncEngine,
    private val generation: Long,
    private val identified: Ref.BooleanRef,
    private val request: IdentifyRequest
) : suspend (CoroutineScope) -> Unit? {

    override suspend operator fun invoke(scope: CoroutineScope): Unit? {
        try {
            val state = engine.syncState
            return state.mutex.withLock {
                // Drop the work if the generation changed since this job was created.
                if (state.generation != generation) return@withLock null
                // Read through the Ref when the job runs, so a value set after creation is seen.
                if (identified.element) {
                    engine.onIdentified(request)
                } else {
                    engine.onNotIdentified(request)
                }
                Unit
            }
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message = try {
                    "identify settle failed (${e.javaClass.simpleName})"
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.ATTR, null, message)
            }
            return Unit
        }
    }
}
