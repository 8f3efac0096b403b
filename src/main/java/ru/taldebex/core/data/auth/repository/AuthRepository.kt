/*
 * Wraps the authentication API and the stored session behind suspend functions that return
 * Result<DefaultError, T>. Each API-calling method maps a Left through DefaultErrorMapper. On
 * Success, the response is read inside wrapExceptions, so a thrown exception becomes a BadResponse
 * while cancellation still propagates. Login, password update and recovery-code submission write
 * credentials into AuthSession, whereas getToken only returns mapped AuthData for the caller to
 * persist with saveAuthData.
 */
package ru.taldebex.core.data.auth.repository

import app.either.Left
import app.either.Success
import app.either.Result
import kotlinx.coroutines.withContext
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.data.ResponseMappingKt.detail
import ru.taldebex.core.data.RequiredFieldKt.orMissing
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
import timber.log.Timber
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

    /**
     * Passes includeRefreshToken = false; invalidateTokens below is the same call with true.
     */
    suspend fun invalidateToken() {
        corruptTokens("invalidateToken", false)
    }

    suspend fun invalidateTokens() {
        corruptTokens("invalidateTokens", true)
    }

    /**
     * Read from the session on every access and never cached, so it reflects sign-ins and clears
     * made elsewhere.
     */
    val isSignedIn: Boolean
        get() = session.hasSession()

    suspend fun requestPin(phone: Long): Result<DefaultError, Unit> {
        return when (val result = api.getSms(SmsRequest(phone, null))) {
            is Left -> {
                val error = result.value
                Left(
                    errorMapper.map(error)
                )
            }

            is Success -> {
                // The response body is discarded; only the fact that the request succeeded is
                // reported.
                Success(Unit)
            }
        }
    }

    suspend fun confirmPin(phone: Long, pin: String): Result<DefaultError, Boolean> {
        return when (val result = api.confirmSms(SmsRequest(phone, pin))) {
            is Left -> {
                val error = result.value
                Left(errorMapper.map(error))
            }

            is Success -> {
                // Reading the confirmed flag sits inside wrapExceptions, so any exception raised
                // while reading the response is returned as a BadResponse instead of escaping.
                wrapExceptions {
                    Success(result.value.confirmed)
                }
            }
        }
    }

    /**
     * Leaves the session untouched; a caller that wants these credentials stored must pass the
     * AuthData to saveAuthData.
     */
    suspend fun getToken(
        grantType: String,
        username: String,
        password: String
    ): Result<DefaultError, AuthData> {
        return when (val result = api.getToken(grantType, username, password)) {
            is Left -> {
                val error = result.value
                Left(errorMapper.map(error))
            }

            is Success -> {
                wrapExceptions {
                    val authData = dataMapper.map(result.value)
                    Success(authData)
                }
            }
        }
    }

    suspend fun login(phone: Long, pin: String): Result<DefaultError, Unit> {
        return when (val result = api.getProfile(UserAuthRequest(phone, pin))) {
            is Left -> {
                val error = result.value
                Left(
                    errorMapper.map(error)
                )
            }
            is Success -> {
                // The auth field of the profile response goes to signInWithResponse, so a missing
                // auth yields BadResponse and no sign-in.
                wrapExceptions {
                    signInWithResponse(result.value.auth)
                }
            }
        }
    }

    /**
     * An empty refresh token is stored as null: "" becomes null, while "abc" is kept.
     */
    suspend fun saveAuthData(data: AuthData) {
        session.signIn(
            data.token,
            data.refreshToken.takeIf { it.isNotEmpty() }
        )
    }

    suspend fun requestRecoveryCode(phone: String): Result<DefaultError, Unit> {
        return when (val result = api.getRecoveryCode(RecoveryPasswordRequest(target = phone))) {
            is Left -> {
                val error = result.value
                Left(
                    errorMapper.map(error)
                )
            }
            is Success -> {
                Success(Unit)
            }
        }
    }

    suspend fun submitRecoveryCode(
        phone: String,
        recoveryCode: String
    ): Result<DefaultError, Unit> {
        return when (val result = api.getRecoveryToken(
            RecoveryPasswordRequest(
                target = phone,
                code = recoveryCode
            )
        )) {
            is Left -> {
                val error = result.value
                Left(
                    errorMapper.map(error)
                )
            }
            is Success -> {
                wrapExceptions {
                    val response = result.value
                    // The recovery response's auth value is used directly as the access token, and
                    // the session is signed in with no refresh token.
                    val token = orMissing(response.auth, "RecoveryPasswordResponse.auth")
                    session.signIn(token, null)
                    Success(Unit)
                }
            }
        }
    }

    suspend fun setNewPassword(newPassword: String): Result<DefaultError, Unit> {
        return when (val result = api.updateUserPassword(UpdatePasswordRequest(newPassword))) {
            is Left -> {
                Left(errorMapper.map(result.value))
            }
            is Success -> {
                wrapExceptions {
                    // Same sign-in path as login, so a successful password change replaces the
                    // stored credentials.
                    signInWithResponse(result.value.auth)
                }
            }
        }
    }

    /**
     * Runs on the caller's thread, unlike the token invalidation methods, which switch to the IO
     * dispatcher.
     */
    fun clearAuthData() {
        session.clear()
    }

    /**
     * A null auth returns BadResponse("AuthResponse") without touching the session. Callers run
     * this inside wrapExceptions, so anything orMissing throws for a missing access token also
     * becomes a BadResponse. Refresh tokens are normalised the same way as in saveAuthData, so an
     * empty string is stored as null.
     */
    private suspend fun signInWithResponse(auth: AuthResponse?): Result<DefaultError, Unit> {
        if (auth == null) {
            return Left(DefaultError.BadResponse("AuthResponse"))
        }
        val token = orMissing(auth.accessToken, "AuthResponse.accessToken")
        val refresh = auth.refreshToken?.takeIf { it.isNotEmpty() }
        session.signIn(token, refresh)
        return Success(Unit)
    }

    /** Turns a failure while mapping a successful response into a [DefaultError.BadResponse]. */
    private inline fun <T> wrapExceptions(block: () -> Result<DefaultError, T>): Result<DefaultError, T> =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "response mapping failed")
            // Only exceptions from the successful-response block reach here; API failures were
            // already mapped by the caller's Left branch.
            Left(DefaultError.BadResponse(detail(e)))
        }
}
