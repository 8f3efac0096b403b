package ru.taldebex.notification

import app.either.Left
import app.either.Success
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.domain.profile.ObserveProfileUseCase
import ru.taldebex.core.domain.profile.RemoveTokenUseCase
import ru.taldebex.core.domain.profile.SendTokenUseCase
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.core.network.auth.AuthSession
import timber.log.Timber

/**
 * Keeps the device's push token registered on the server for the signed-in user: registers the
 * current token whenever the user's profile arrives and each token Firebase refreshes, and removes
 * it on logout.
 */
class PushTokenRegistrar(
    private val source: PushTokenSource,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val sendTokenUseCase: SendTokenUseCase,
    private val removeTokenUseCase: RemoveTokenUseCase,
    val tokenStore: AuthSession,
    private val dispatchers: DispatchersProvider,
) {

    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io())

    /** Serializes register and unregister so a logout cannot interleave with a registration. */
    private val mutex = Mutex()

    /** The token the server last accepted for this session; null until then and after logout. */
    @Volatile private var registeredToken: String? = null

    /** Counts logouts: a registration asked for before one is dropped, not sent after it. */
    @Volatile private var logouts = 0

    /** The session whose token a logout removed: a profile still arriving for it registers nothing. */
    @Volatile private var removedSession: Long? = null

    init {
        // A profile arrives only for a signed-in user, so each one is a moment to register.
        observeProfileUseCase().onEach { registerCurrent() }.launchIn(scope)
    }

    /** Called by the messaging service with every refreshed token. */
    fun onNewToken(token: String) {
        val asked = logouts
        scope.launch { register(token, asked) }
    }

    /** Registers the token that Firebase currently holds. */
    suspend fun registerCurrent() {
        val asked = logouts
        val token = currentToken() ?: return
        register(token, asked)
    }

    /** Removes the current token from the server; the session must still be there. */
    suspend fun unregister() {
        val token = currentToken() ?: return
        val session = withContext(dispatchers.io()) {
            try {
                tokenStore.current()
            } catch (e: IOException) {
                Timber.domain(LogDomain.PUSH).w(e, "remove skipped, session unavailable")
                null
            }
        } ?: return
        mutex.withLock {
            logouts++
            removedSession = session.generation
            val result = removeTokenUseCase(token, session.access)
            if (result is Success) {
                Timber.domain(LogDomain.PUSH).i("token removed")
            } else {
                Timber.domain(LogDomain.PUSH).w("remove failed: %s", (result as? Left)?.value)
            }
            // The next session registers again, whatever the server answered here.
            registeredToken = null
        }
    }

    private suspend fun register(token: String, asked: Int) {
        mutex.withLock {
            // Profile updates come often; a token the server already has is not sent again, nor one
            // that a logout has removed since it was asked for or for this session.
            val session = try {
                tokenStore.current()?.generation
            } catch (e: IOException) {
                null
            }
            if (token == registeredToken || asked != logouts || session == removedSession) return
            val result = sendTokenUseCase(token)
            if (result is Success) {
                registeredToken = token
                Timber.domain(LogDomain.PUSH).i("token registered")
            } else {
                Timber.domain(LogDomain.PUSH).w("register failed: %s", (result as? Left)?.value)
            }
        }
    }

    /** The current token, or null (logged) when Firebase can't give one. */
    private suspend fun currentToken(): String? =
        try {
            source.current()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.domain(LogDomain.PUSH).w(e, "token unavailable")
            null
        }
}
