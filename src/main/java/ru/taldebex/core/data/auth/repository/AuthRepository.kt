package ru.taldebex.core.data.auth.repository

import app.either.a_2
import app.either.b_2
import app.either.c_2
import kotlinx.coroutines.withContext
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.data.detail
import ru.taldebex.core.data.orMissing
import ru.taldebex.core.data.auth.mapper.AuthDataMapper
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.auth.AuthData
import ru.taldebex.core.network.auth.AuthApi
import ru.taldebex.core.network.auth.AuthResponse
import ru.taldebex.core.network.auth.AuthSession
import ru.taldebex.core.network.error.DefaultErrorMapper
import ru.taldebex.core.network.model.request.RecoveryPasswordRequest
import ru.taldebex.core.network.model.request.SmsRequest
import ru.taldebex.core.network.model.request.UpdatePasswordRequest
import ru.taldebex.core.network.model.request.UserAuthRequest
import tk.d_2
import java.util.concurrent.CancellationException

class AuthRepository(
    private val api: AuthApi,
    private val dataMapper: AuthDataMapper,
    private val errorMapper: DefaultErrorMapper,
    private val session: AuthSession,
    private val dispatchers: DispatchersProvider
) {
    /** Invalidates the stored tokens on the IO dispatcher. */
    private suspend fun corruptTokens(reason: String, includeRefreshToken: Boolean) =
        withContext(dispatchers.io()) {
            session.corruptTokens(reason, includeRefreshToken)
        }

    suspend fun invalidateToken() {
        // Passes false, so the refresh token is not included in the invalidation.
        corruptTokens("invalidateToken", false)
    }

    suspend fun invalidateTokens() {
        // Passes true, so the refresh token is invalidated along with the access token.
        corruptTokens("invalidateTokens", true)
    }

    val isSignedIn: Boolean
        get() = session.hasSession()

    suspend fun requestPin(phone: Long): c_2<DefaultError, Unit> {
        // A null pin in the request asks for a code. confirmPin sends the same request type with
        // the pin filled in.
        return when (val result = api.getSms(SmsRequest(phone, null))) {
            is a_2 -> {
                val error = result.a
                a_2(
                    errorMapper.map(error)
                )
            }

            is b_2 -> {
                // The response body is not used. Only the outcome matters.
                b_2(Unit)
            }
        }
    }

    suspend fun confirmPin(phone: Long, pin: String): c_2<DefaultError, Boolean> {
        return when (val result = api.confirmSms(SmsRequest(phone, pin))) {
            is a_2 -> {
                val error = result.a
                a_2(errorMapper.map(error))
            }

            is b_2 -> {
                wrapExceptions {
                    // A false confirmation is still returned as success, so callers must check the
                    // Boolean.
                    b_2(result.a.confirmed)
                }
            }
        }
    }

    suspend fun getToken(
        clientId: String,
        clientSecret: String,
        code: String
    ): c_2<DefaultError, AuthData> {
        return when (val result = api.getToken(clientId, clientSecret, code)) {
            is a_2 -> {
                val error = result.a
                a_2(errorMapper.map(error))
            }

            is b_2 -> {
                wrapExceptions {
                    val authData = dataMapper.map(result.a)
                    b_2(authData)
                }
            }
        }
    }

    suspend fun login(phone: Long, pin: String): c_2<DefaultError, Unit> {
        return when (val result = api.getProfile(UserAuthRequest(phone, pin))) {
            is a_2 -> {
                val error = result.a
                a_2(
                    errorMapper.map(error)
                )
            }
            is b_2 -> {
                wrapExceptions {
                    signInWithResponse(result.a.auth)
                }
            }
        }
    }

    suspend fun saveAuthData(data: AuthData) {
        session.signIn(
            accessToken = data.token,
            refreshToken = data.refreshToken.takeIf { it.isNotEmpty() }
        )
    }

    suspend fun requestRecoveryCode(phone: String): c_2<DefaultError, Unit> {
        return when (val result = api.getRecoveryCode(RecoveryPasswordRequest(phone = phone))) {
            is a_2 -> {
                val error = result.a
                a_2(
                    errorMapper.map(error)
                )
            }
            is b_2 -> {
                b_2(Unit)
            }
        }
    }

    suspend fun submitRecoveryCode(
        phone: String,
        recoveryCode: String
    ): c_2<DefaultError, Unit> {
        return when (val result = api.getRecoveryToken(
            RecoveryPasswordRequest(
                phone = phone,
                recoveryCode = recoveryCode
            )
        )) {
            is a_2 -> {
                val error = result.a
                a_2(
                    errorMapper.map(error)
                )
            }
            is b_2 -> {
                wrapExceptions {
                    val response = result.a
                    val token = response.auth.orMissing("RecoveryPasswordResponse.auth")
                    // The recovery token is stored as the access token with no refresh token.
                    session.signIn(accessToken = token, refreshToken = null)
                    b_2(Unit)
                }
            }
        }
    }

    suspend fun setNewPassword(newPassword: String): c_2<DefaultError, Unit> {
        return when (val result = api.updateUserPassword(UpdatePasswordRequest(newPassword))) {
            is a_2 -> {
                a_2(errorMapper.map(result.a))
            }
            is b_2 -> {
                wrapExceptions {
                    signInWithResponse(result.a.auth)
                }
            }
        }
    }

    fun clearAuthData() {
        session.clear()
    }

    private suspend fun signInWithResponse(auth: AuthResponse?): c_2<DefaultError, Unit> {
        // A successful call without an auth section is reported as a BadResponse error, not
        // thrown.
        if (auth == null) {
            return a_2(DefaultError.BadResponse("AuthResponse"))
        }
        val token = auth.accessToken.orMissing("AuthResponse.accessToken")
        // An empty refresh token is treated as absent. For example, "" becomes null, so the
        // session is signed in with the access token only.
        val refresh = auth.refreshToken?.takeIf { it.isNotEmpty() }
        session.signIn(accessToken = token, refreshToken = refresh)
        return b_2(Unit)
    }

    /** Turns a failure while mapping a successful response into a [DefaultError.BadResponse]. */
    private inline fun <T> wrapExceptions(block: () -> c_2<DefaultError, T>): c_2<DefaultError, T> =
        try {
            // The block is inlined, so any exception thrown while reading or mapping a successful
            // response, including from the session call, is turned into a BadResponse error.
            block()
        } catch (e: CancellationException) {
            // Coroutine cancellation must propagate rather than become a BadResponse, because the
            // catch-all below would otherwise swallow it. Kotlin's CancellationException is this
            // JVM type.
            throw e
        } catch (e: Exception) {
            d_2.a.e(e, "response mapping failed")
            a_2(DefaultError.BadResponse(detail(e)))
        }
}
