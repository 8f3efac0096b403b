/*
 * Replays the arguments stored in lastIdentify while holding identifyMutex, so a replay never
 * overlaps another caller holding the same lock. reidentify runs at once and passes true as the
 * third argument, while refreshIdentify first awaits startup and passes false.
 */
package app.chat.attach

import app.session2.Session
import bridatec.DecisionResult
import bridatec.Traits
import app.bridatec.UserProfile
import bridatec.LogLevel
import kotlinx.coroutines.sync.withLock
import app.chat.logging.LogCategory
import app.chat.logging.Logger

/**
 * Repeats the last identify call of [IdentityManager] while holding its identify lock.
 */
internal class ReidentifyCoroutine(
    private val receiver: IdentityManager
) {

    /** Re-identifies only while [session] is still the current session. */
    suspend fun reidentify(session: Session): DecisionResult? =
        receiver.identifyMutex.withLock {
            val pending = receiver.lastIdentify
            if (pending == null) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.log(LogLevel.WARN, LogCategory.AUTH, null, "reidentify skipped: identify not called yet")
                }
                null
            } else if (receiver.sessionManager().state.session.value == session) {
                receiver.identify(pending.first, pending.second, true)
            } else {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.log(LogLevel.INFO, LogCategory.AUTH, null, "reidentify skipped: session already changed")
                }
                null
            }
        }

    /** Repeats [pending] once startup is done, unless another identify replaced it or a session appeared. */
    suspend fun refreshIdentify(pending: Pair<UserProfile, Traits>): DecisionResult? {
        // startup is awaited before the lock is taken, so the wait does not block other identify
        // callers.
        receiver.startup.await()
        return receiver.identifyMutex.withLock {
            // !== compares references, so a later identify that stores a new but equal Pair still
            // drops this refresh, and so does any current session.
            if (receiver.lastIdentify !== pending || receiver.sessionManager().state.session.value != null) {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.log(LogLevel.DEBUG, LogCategory.AUTH, null, "refresh identify dropped: session changed meanwhile")
                }
                return@withLock null
            }
            receiver.identify(pending.first, pending.second, false)
        }
    }

}
