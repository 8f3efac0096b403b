/*
 * Builds the app's network stack by hand against a backend stub: a server config, an authenticator
 * that refreshes tokens, an OkHttp client, Retrofit, then the auth and profile repositories. Each
 * test gets a fresh stub in setUp, which is stopped afterwards. Both repositories share one
 * in-memory session, so tokens stored by sign-in are what later profile calls send and what the
 * authenticator refreshes. A notifier records every session end, and each test checks that list is
 * empty, so a passing call was never bought by dropping the session.
 */
package ru.taldebex.core.network

import android.app.Application
import app.either.Left
import app.either.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.taldebex.core.analytics.LoginMethod
import ru.taldebex.core.data.accounts.mapper.AccountMapper
import ru.taldebex.core.data.auth.mapper.AuthDataMapper
import ru.taldebex.core.data.notifications.mapper.NotificationMapper
import ru.taldebex.core.data.profile.ProfileCache
import ru.taldebex.core.data.profile.mapper.UserProfileMapper
import ru.taldebex.core.data.profile.repository.ProfileRepository
import ru.taldebex.core.domain.auth.LoginSupportUseCase
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.core.network.profile.ProfileApiProvider
import ru.taldebex.core.data.auth.repository.AuthRepository
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.network.auth.AuthApiProvider
import ru.taldebex.core.network.auth.AuthFailureNotifier
import ru.taldebex.core.network.auth.AuthSession
import ru.taldebex.core.network.auth.AuthTokens
import ru.taldebex.core.network.auth.MainAuthenticator
import ru.taldebex.core.network.auth.SessionEndTrigger
import ru.taldebex.core.network.auth.TokenRefreshApiProvider
import ru.taldebex.core.network.config.ApiConfig
import ru.taldebex.core.network.config.ServerConfig
import ru.taldebex.core.network.error.DefaultErrorMapper
import ru.taldebex.core.network.observability.HttpDiagnostics
import ru.taldebex.core.network.observability.NetworkEventListener
import ru.taldebex.core.coroutines.DispatchersProvider
import kotlinx.coroutines.Dispatchers
import stubs.backend.BackendServer

/**
 * The network layer as the app wires it (OkHttp with the auth header interceptor and the
 * refreshing authenticator, Retrofit with the Either call adapter) against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {
    /**
     * A new stub per test, started on port 0 so a free port is picked.
     */
    private lateinit var backend: BackendServer
    private val session = MemorySession()
    /**
     * The triggers the auth-failure notifier received; the tests expect none.
     */
    private val terminated = mutableListOf<SessionEndTrigger>()
    private lateinit var repository: AuthRepository
    private lateinit var profiles: ProfileRepository

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        // Points every client at this test's stub, read back from its base URL and client
        // credentials.
        val config = object : ServerConfig {
            override fun getServerConfig() = ApiConfig(backend.baseUrl(), backend.clientId(), backend.clientSecret())
            override fun isProduction() = false
        }
        val gson = GsonProvider().get()
        val diagnostics = HttpDiagnostics()
        // Errors and failed refreshes are ignored here; the tests check results and session ends
        // instead.
        val events = object : NetworkEventListener {
            override fun onApiError(client: String?, instance: String?, code: Int, detail: String?) {}
            override fun onRefreshFailed(code: Int?) {}
        }
        // Ends the session as the app does: records why and clears the stored tokens.
        val notifier = AuthFailureNotifier { trigger, _ -> terminated += trigger; session.clear() }
        val refreshApi = TokenRefreshApiProvider(gson, config, diagnostics)
        // The refresh API is fetched through a lambda, so it is built only when a refresh actually
        // happens.
        val authenticator = MainAuthenticator(session, { refreshApi.get() }, notifier, events)
        val client = OkHttpClientProvider(RuntimeEnvironment.getApplication(), session, config, authenticator, { false }, events, diagnostics).get()
        val retrofit = RetrofitProvider(client, gson, config).get()
        val dispatchers = object : DispatchersProvider {
            override fun io() = Dispatchers.IO
            override fun main() = Dispatchers.Main
        }
        // Both repositories get the same session, which is what links sign-in to the later
        // authorized calls.
        repository = AuthRepository(AuthApiProvider(retrofit).get(), AuthDataMapper(), DefaultErrorMapper(), session, dispatchers)
        profiles = ProfileRepository(ProfileApiProvider(retrofit).get(), MemoryCache(), session, UserProfileMapper(AccountMapper()), NotificationMapper(), DefaultErrorMapper(), dispatchers)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun signsInWithPasswordAndMapsAWrongOneToUnauthorized() = runBlocking {
        // The sign-in screen shows its wrong-credentials message for Unauthorized.
        val ok = repository.getToken("password", "ivanov", "Qwerty123")
        // Checks the correct password first, so the wrong-password result is known to come from
        // the credentials rather than from the setup.
        assertTrue(ok is Success)
        val wrong = repository.getToken("password", "ivanov", "nope")
        // A rejected password is mapped to DefaultError.Unauthorized without ending any session.
        assertEquals(DefaultError.Unauthorized, (wrong as Left).value)
        assertTrue(terminated.isEmpty())
    }

    @Test
    fun signInKeepsTheTokensAndLoadsTheProfileWithItsAccountsRefreshingAnExpiredToken() = runBlocking {
        assertTrue(LoginSupportUseCase(repository)("ivanov@example.com", "Qwerty123", LoginMethod.EMAIL) is Success)
        assertTrue(session.hasSession())
        // Expired on the stub, so the profile call gets refused and only succeeds if the
        // authenticator refreshes and retries.
        backend.expireAccessTokens()
        val profile = (profiles.getUserProfile() as Success).value
        // Both accounts of this user arrive in the profile, in this order.
        assertEquals(listOf(100200300L, 100200301L), profile.accounts.map { it.oid })
        assertTrue(terminated.isEmpty())
    }

    /**
     * Keeps no saved account order and starts with selected account 0.
     */
    private class MemoryCache : ProfileCache {
        private var profile: UserProfile? = null
        private var selected = 0L
        override fun getProfile() = profile
        override fun setProfile(profile: UserProfile?) { this.profile = profile }
        override fun getAccountOrder(): List<Long> = emptyList()
        override fun getSelectedAccountOid() = selected
        override fun setSelectedAccountOid(selectedAccountOid: Long) { selected = selectedAccountOid }
    }

    /** An in-memory session: the app's own keeps its tokens in encrypted preferences. */
    private class MemorySession : AuthSession {
        private var tokens: AuthTokens? = null
        override fun current() = tokens
        /**
         * Replaces the tokens only while the session still holds the exact tokens the refresh
         * began from; after a clear or a new sign-in it returns false and keeps what is there.
         */
        override fun replaceIf(updated: AuthTokens, access: String, refresh: String?): Boolean {
            if (tokens != updated) return false
            // The generation is kept, so a refresh does not count as a new sign-in.
            tokens = AuthTokens(access, refresh, updated.generation); return true
        }
        override suspend fun signIn(access: String, refresh: String) {
            // Each sign-in raises the generation by one, starting at 1 from an empty session.
            tokens = AuthTokens(access, refresh, (tokens?.generation ?: 0) + 1)
        }
        override fun clear() { tokens = null }
        /**
         * Does nothing here, so the tests cannot observe corrupted tokens.
         */
        override fun corruptTokens(reason: String, includeRefreshToken: Boolean) {}
        /**
         * Never emits, so session loss is seen through the notifier list only.
         */
        override fun getSessionLost(): Flow<Unit> = emptyFlow()
        override fun hasSession() = tokens != null
    }
}
