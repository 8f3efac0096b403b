/*
 * Probes the backend for the session's contact and classifies the outcome as healthy, stale or
 * unknown. check sends getContact with fields taken from the Session and maps each result type to
 * a SessionState. A healthy result resets the next-check interval, and every outcome is logged at
 * INFO level before it is returned.
 */
package app.session2

import app.api.BridatecApiClient
import app.api.result.DecodeFailure
import app.api.result.HttpFailure
import app.api.result.NetworkFailure
import app.api.result.Success
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import bridatec.LogLevel

internal class SessionHealthChecker(
    private val client: BridatecApiClient,
    private val accountId: String,
) {
    private val clock: () -> Long = CurrentTimeMillisFunction

    /**
     * 600 000 ms is ten minutes; 3 600 000 ms is one hour.
     */
    private val healthyIntervalMs = 600_000L
    private val staleIntervalMs = 3_600_000L

    private var nextCheckMs = healthyIntervalMs
    private var lastCheck: Long? = null

    suspend fun check(session: Session): SessionState {
        val result = client.getContact(
            accountId = accountId,
            inboxIdentifier = session.refreshToken,
            contactIdentifier = session.ownerId,
            contactAccessToken = session.accessToken
        )
        val state = when (result) {
            is NetworkFailure -> SessionState.UNKNOWN
            is Success -> SessionState.HEALTHY
            is DecodeFailure -> SessionState.UNKNOWN
            is HttpFailure -> when (result.code) {
                // Only 401 and 404 mark the session stale; any other status, such as 500, gives
                // UNKNOWN.
                401, 404 -> SessionState.STALE
                else -> SessionState.UNKNOWN
            }
        }

        // Stale and unknown outcomes leave nextCheckMs as it was.
        if (state == SessionState.HEALTHY) {
            synchronized(this) {
                nextCheckMs = healthyIntervalMs
            }
        }

        if (Logger.isLoggable(LogLevel.INFO)) {
            // If building the message throws, a fixed placeholder is logged instead, so logging
            // never makes check fail.
            val message = try {
                "session check -> ${state.name.lowercase()}"
            } catch (ignored: Exception) {
                "<log message failed>"
            }
            Logger.log(LogLevel.INFO, LogCategory.AUTH, null, message)
        }
        return state
    }
}
