/*
 * Wraps ProfileApi calls so that each returns a Result: transport errors go through
 * DefaultErrorMapper, and successful bodies go through the mappers. Any mapping exception except
 * cancellation becomes DefaultError.BadResponse. Every call that returns a profile passes it to
 * storeProfile. That method writes the cache, reconciles the selected account and emits on
 * userUpdates, in that order, and only while a session exists. addAccount and removeAccount also
 * take a token snapshot before the request and hand any tokens in the response to AuthSession
 * afterwards. The selected account lives in a StateFlow, and its oid is persisted in ProfileCache.
 */
package ru.taldebex.core.data.profile.repository

import app.either.Left
import app.either.Result
import app.either.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import timber.log.Timber

import java.io.IOException
import java.util.concurrent.CancellationException

import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.data.ResponseMappingKt.detail
import ru.taldebex.core.data.notifications.mapper.NotificationMapper
import ru.taldebex.core.data.profile.ProfileCache
import ru.taldebex.core.data.profile.mapper.UserProfileMapper
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.accounts.Account
import ru.taldebex.core.model.accounts.AccountOrder
import ru.taldebex.core.model.notifications.Notification
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.core.network.auth.AuthResponse
import ru.taldebex.core.network.auth.AuthSession
import ru.taldebex.core.network.auth.AuthTokens
import ru.taldebex.core.network.auth.UserProfileResponse
import ru.taldebex.core.network.error.DefaultErrorMapper
import ru.taldebex.core.network.model.request.AccountAction
import ru.taldebex.core.network.model.request.AddAccountRequest
import ru.taldebex.core.network.model.request.NotificationRequest
import ru.taldebex.core.network.model.request.RemoveAccountRequest
import ru.taldebex.core.network.model.request.UpdateUserPhoneRequest
import ru.taldebex.core.network.model.request.UpdateUserRequest
import ru.taldebex.core.network.profile.BooleanResponse
import ru.taldebex.core.network.profile.NotificationDto
import ru.taldebex.core.network.profile.NotificationResponse
import ru.taldebex.core.network.profile.ProfileApi

class ProfileRepository(
    private val api: ProfileApi,
    private val cache: ProfileCache,
    private val session: AuthSession,
    private val profileMapper: UserProfileMapper,
    private val notificationMapper: NotificationMapper,
    private val errorMapper: DefaultErrorMapper,
    private val dispatchers: DispatchersProvider,
) {
    /**
     * Has no replay, so a profile emitted while nobody collects is not kept. The 64-slot extra
     * buffer lets tryEmit succeed from non-suspending code while collectors lag; callers ignore
     * tryEmit's result.
     */
    private val profileUpdates = MutableSharedFlow<UserProfile>(extraBufferCapacity = 64)
    val userUpdates: SharedFlow<UserProfile> = profileUpdates.asSharedFlow()

    /** The accounts of the cached profile first, then of every profile stored after it. */
    val accounts: Flow<List<Account>> =
        userUpdates.onStart { cache.profile?.let { emit(it) } }.map { it.accounts }

    /**
     * Null until a profile yields an account to select, or after clear() or a profile with no
     * accounts.
     */
    private val selectedAccountState = MutableStateFlow<Account?>(null)
    val selectedAccount: StateFlow<Account?> = selectedAccountState.asStateFlow()

    /**
     * Written from coroutines in sendToken and reset in clear(), so it is volatile so that readers
     * on other threads see the latest value; it is only assigned inside this class.
     */
    @Volatile
    var pushTokenRegistered = false
        private set

    /**
     * Restores the selection at construction from the cached profile, using the persisted oid
     * because nothing is selected yet.
     */
    init {
        cache.profile?.let(::updateSelectedAccount)
    }

    // Stores the tokens returned with the profile, keeping the current refresh token when none is sent.
    private suspend fun applyAuth(tokens: AuthTokens?, response: AuthResponse?) {
        if (response == null) return
        // A missing or blank access token means the response carries no usable tokens, so the
        // session is left as it is.
        val accessToken = response.accessToken?.takeIf { it.isNotBlank() } ?: return
        // Null when loadAuthTokens could not read the session, so there is no snapshot and no
        // refresh token to fall back on.
        if (tokens == null) return
        val refreshToken = response.refreshToken?.takeIf { it.isNotBlank() } ?: tokens.refresh
        withContext(dispatchers.io()) {
            // Runs on the IO dispatcher and passes the snapshot taken before the request alongside
            // the new pair.
            session.replaceIf(tokens, accessToken, refreshToken)
        }
    }

    /**
     * Adds the account on the server, stores the returned profile and, when a session exists,
     * makes the added account the selected one.
     */
    suspend fun addAccount(accountId: Long): Result<DefaultError, UserProfile> {
        // Taken before the request so the snapshot handed to applyAuth predates any token change
        // the response brings.
        val tokens = loadAuthTokens()
        val response: Result<DefaultError, UserProfileResponse> =
            when (val apiResult = api.addAccount(AddAccountRequest(AccountAction(PUSH_ADD, listOf(accountId))))) {
                is Left -> Left(errorMapper.map(apiResult.value))
                is Success -> Success(apiResult.value)
            }
        val result: Result<DefaultError, UserProfile> = when (response) {
            is Success -> try {
                val profile = profileMapper.map(response.value)
                // Runs inside the try, so a non-cancellation failure while applying tokens also
                // turns an already mapped profile into BadResponse.
                applyAuth(tokens, response.value.auth)
                Success(profile)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(response.value)
        }
        if (result is Success) {
            val profile = result.value
            // storeProfile may first move the selection through updateSelectedAccount; the lines
            // below then override it with the added account when the returned list contains its
            // oid.
            storeProfile(profile)
            if (session.hasSession()) {
                profile.accounts.find { it.oid == accountId }?.let(::selectAccount)
            }
        }
        return result
    }

    /**
     * Keeps the current selection while its oid is still in the profile. Otherwise, when nothing
     * was selected, it tries the persisted oid; when the old selection vanished, it falls back to
     * the first account of the AccountOrder sort. Example: selected oid 5, new accounts 7 and 9: 5
     * is gone and the persisted oid is skipped, so the sorted first of 7 and 9 is selected. If
     * there are no accounts, the selection becomes null.
     */
    private fun updateSelectedAccount(profile: UserProfile) {
        val current = selectedAccountState.value
        if (current != null && profile.accounts.any { it.oid == current.oid }) return
        val wantedOid = if (current == null) cache.selectedAccountOid else null
        val selected = profile.accounts.find { it.oid == wantedOid }
            ?: AccountOrder.INSTANCE.sort(profile.accounts, cache.accountOrder).firstOrNull()
        if (selected != null) {
            selectAccount(selected)
        } else {
            selectedAccountState.value = null
        }
    }

    /**
     * Sends the push token with the platform fixed to "android"; the response body is discarded
     * and only success or failure is kept.
     */
    private suspend fun submitPushToken(
        action: String,
        token: String,
        accessToken: String,
    ): Result<DefaultError, Unit> {
        val response: Result<DefaultError, NotificationResponse> =
            when (val apiResult = api.sendToken(NotificationRequest(action, "android", token, accessToken))) {
                is Left -> Left(errorMapper.map(apiResult.value))
                is Success -> Success(apiResult.value)
            }
        return when (response) {
            is Success -> Success(Unit)
            is Left -> Left(response.value)
        }
    }

    fun cachedProfile(): UserProfile? = cache.profile

    /**
     * Resets only in-memory state; the cached profile and the persisted selected oid stay in
     * ProfileCache.
     */
    fun clear() {
        selectedAccountState.value = null
        pushTokenRegistered = false
    }

    /**
     * Only IOException is turned into null, which makes applyAuth skip token handling; other
     * exceptions reach the caller.
     */
    private suspend fun loadAuthTokens(): AuthTokens? =
        try {
            withContext(dispatchers.io()) {
                session.current()
            }
        } catch (e: IOException) {
            Timber.w(e, "Token snapshot unavailable, profile tokens will be skipped")
            null
        }

    /**
     * Leaves the cache, the selection and the push flag unchanged whatever the outcome.
     */
    suspend fun deleteAccount(): Result<DefaultError, Unit> =
        when (val apiResult = api.deleteUser()) {
            is Left -> Left(errorMapper.map(apiResult.value))
            is Success -> Success(apiResult.value)
        }

    private fun storeProfile(profile: UserProfile) {
        // Without a session the profile is neither cached nor emitted, and the selection is not
        // touched.
        if (!session.hasSession()) return
        cache.profile = profile
        updateSelectedAccount(profile)
        // Emitted after the selection is updated, so collectors reacting to the profile already
        // see the matching selectedAccount.
        profileUpdates.tryEmit(profile)
    }

    /**
     * Mapping is all or nothing: if one NotificationDto fails to map, the whole call returns
     * BadResponse.
     */
    suspend fun getNotification(accountId: Long): Result<DefaultError, List<Notification>> {
        val response: Result<DefaultError, List<NotificationDto>> =
            when (val apiResult = api.getNotifications(accountId)) {
                is Left -> Left(errorMapper.map(apiResult.value))
                is Success -> Success(apiResult.value)
            }
        return when (response) {
            is Success -> try {
                Success(response.value.map(notificationMapper::map))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(response.value)
        }
    }

    suspend fun getUserProfile(): Result<DefaultError, UserProfile> {
        val response: Result<DefaultError, UserProfileResponse> =
            when (val apiResult = api.getProfile()) {
                is Left -> Left(errorMapper.map(apiResult.value))
                is Success -> Success(apiResult.value)
            }
        val result: Result<DefaultError, UserProfile> = when (response) {
            is Success -> try {
                Success(profileMapper.map(response.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(response.value)
        }
        if (result is Success) {
            storeProfile(result.value)
        }
        return result
    }

    /**
     * Re-emits the cached profile without a network call, so observers can refresh; nothing
     * happens when the cache is empty.
     */
    fun notifyProfileChanged() {
        cache.profile?.let(profileUpdates::tryEmit)
    }

    suspend fun removeAccount(accountId: Long): Result<DefaultError, UserProfile> {
        val tokens = loadAuthTokens()
        val response: Result<DefaultError, UserProfileResponse> =
            when (val apiResult = api.removeAccount(RemoveAccountRequest(AccountAction(PUSH_REMOVE, listOf(accountId))))) {
                is Left -> Left(errorMapper.map(apiResult.value))
                is Success -> Success(apiResult.value)
            }
        val result: Result<DefaultError, UserProfile> = when (response) {
            is Success -> try {
                val profile = profileMapper.map(response.value)
                // Same token handling as in addAccount, using the snapshot taken before the
                // request.
                applyAuth(tokens, response.value.auth)
                Success(profile)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(response.value)
        }
        if (result is Success) {
            val profile = result.value
            storeProfile(profile)
            // The removed account can still be selected here only when storeProfile kept it: with
            // no session, or when the returned list still has that oid. Otherwise
            // updateSelectedAccount has already moved the selection away.
            if (selectedAccountState.value?.oid == accountId) {
                // Picks the first account in the cached order, or clears the selection when none
                // remain; selectAccount also persists the new oid.
                AccountOrder.INSTANCE.sort(profile.accounts, cache.accountOrder).firstOrNull()
                    ?.let(::selectAccount)
                    ?: run { selectedAccountState.value = null }
            }
        }
        return result
    }

    /**
     * The BooleanResponse content is not inspected; any successful call maps to Unit.
     */
    suspend fun removeNotification(accountId: Long, token: String): Result<DefaultError, Unit> {
        val response: Result<DefaultError, BooleanResponse> =
            when (val apiResult = api.removeNotification(accountId, token)) {
                is Left -> Left(errorMapper.map(apiResult.value))
                is Success -> Success(apiResult.value)
            }
        return when (response) {
            is Success -> Success(Unit)
            is Left -> Left(response.value)
        }
    }

    /**
     * Does not reset pushTokenRegistered; only clear() does.
     */
    suspend fun removeToken(token: String, accessToken: String): Result<DefaultError, Unit> =
        submitPushToken(PUSH_REMOVE, token, accessToken)

    /**
     * Persists the oid before publishing the account, with no session check and no check that the
     * account belongs to the cached profile.
     */
    fun selectAccount(account: Account) {
        cache.selectedAccountOid = account.oid
        selectedAccountState.value = account
    }

    suspend fun sendToken(token: String): Result<DefaultError, Unit> {
        // Unlike loadAuthTokens, a failure to read the session here becomes a Network error
        // instead of being skipped.
        val tokens = try {
            withContext(dispatchers.io()) {
                session.current()
            }
        } catch (e: IOException) {
            return Left(DefaultError.Network(e))
        }
        // A null session, or one without an access token, is reported as Unauthorized and nothing
        // is sent.
        val accessToken = tokens?.access
            ?: return Left(DefaultError.Unauthorized)
        return when (val result = submitPushToken(PUSH_ADD, token, accessToken)) {
            is Success -> {
                // Set only on success; a failed send leaves any earlier true value in place.
                pushTokenRegistered = true
                Success(Unit)
            }
            is Left -> result
        }
    }

    /**
     * Unlike addAccount and removeAccount, tokens in this response are not applied to the session.
     */
    suspend fun updatePhone(phone: Long): Result<DefaultError, UserProfile> {
        val response: Result<DefaultError, UserProfileResponse> =
            when (val apiResult = api.updateUserPhone(UpdateUserPhoneRequest(phone))) {
                is Left -> Left(errorMapper.map(apiResult.value))
                is Success -> Success(apiResult.value)
            }
        val result: Result<DefaultError, UserProfile> = when (response) {
            is Success -> try {
                Success(profileMapper.map(response.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(response.value)
        }
        if (result is Success) {
            storeProfile(result.value)
        }
        return result
    }

    /**
     * As in updatePhone, the returned profile is stored but any auth data in the response is
     * ignored.
     */
    suspend fun updateUser(
        lastName: String,
        firstName: String,
        email: String,
    ): Result<DefaultError, UserProfile> {
        val response: Result<DefaultError, UserProfileResponse> =
            when (val apiResult = api.updateUser(UpdateUserRequest(lastName, firstName, email))) {
                is Left -> Left(errorMapper.map(apiResult.value))
                is Success -> Success(apiResult.value)
            }
        val result: Result<DefaultError, UserProfile> = when (response) {
            is Success -> try {
                Success(profileMapper.map(response.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(response.value)
        }
        if (result is Success) {
            storeProfile(result.value)
        }
        return result
    }

    /**
     * The same action strings serve both the account add and remove requests and the push token
     * registration requests.
     */
    companion object {
        @java.lang.Deprecated
        const val PUSH_ADD = "add"

        @java.lang.Deprecated
        const val PUSH_REMOVE = "remove"
    }
}
