/*
 * Answers OkHttp 401 challenges for bearer-authorised requests. authenticate decides whether to
 * give up, resend with a newer access token already in the session, or stop after repeated 401s.
 * Otherwise it hands over to refreshAndRetry. refreshAndRetry calls the refresh endpoint
 * synchronously and then does one of three things: stores the new pair, adopts tokens another
 * caller stored meanwhile, or clears the session when the refresh token is rejected. AuthSession
 * is the shared state, and each step compares the tokens read at the start with what the session
 * holds now. Failures are reported to NetworkEventListener before an IOException is thrown.
 */
package ru.taldebex.core.network.auth


import java.io.IOException

import javax.inject.Provider


import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route

import ru.taldebex.core.network.observability.NetworkEventListener

/**
 * Authenticator с выборочным refresh:
 * - не трогает запросы с явным Basic;
 * - на Bearer-запросах проверяет, не расходится ли заголовок запроса с актуальным access:
 *   если кто-то обновил токен в параллель — повторяет запрос с актуальным access без refresh;
 *   если access совпадает — обновляет токен через refresh_token.
 *
 * Если refresh отклонён (400/401) и сессию никто не обновил — очищает сессию,
 * сообщает REFRESH_REJECTED и возвращает null.
 */
class MainAuthenticator(
    private val session: AuthSession,
    private val refreshApi: Provider<TokenRefreshApi>,
    private val authFailureNotifier: AuthFailureNotifier,
    private val networkEventListener: NetworkEventListener
) : Authenticator {

    /**
     * Synchronized on this instance, so concurrent 401s are handled one at a time and later
     * callers see the tokens the first one stored.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun authenticate(
        route: Route?,
        response: Response
    ): Request? {
        val request: Request = response.request
        val authHeader: String? = request.header(AUTHORIZATION)

        // Returning null makes OkHttp give up and deliver the 401 as it is.
        if (authHeader != null && authHeader.startsWith(BASIC_PREFIX)) {
            return null
        }

        val tokens: AuthTokens? = session.current()
        val refreshToken: String? = tokens?.refresh

        // Without a session or a usable refresh token there is nothing to retry with.
        if (tokens == null || refreshToken.isNullOrBlank()) {
            return null
        }

        val currentAccess: String = tokens.access
        // This is null when the request had no Authorization header, so such a request is resent
        // with the current access token.
        val usedAccess: String? = extractBearerToken(request)

        // A mismatch means the session changed after this request was sent: if the request carried
        // A and the session now holds B, it is resent with B without any refresh.
        if (usedAccess != currentAccess) {
            return request.withBearerToken(currentAccess)
        }

        val sentBearerToken: String? = extractBearerToken(response.request)
        // From here the sent token equals the current access. The counter counts every prior 401
        // link, whatever token that link carried.
        var priorUnauthorizedWithSameBearerToken: Int = 0

        // Walks the chain through priorResponse. A 401 link that carried the same bearer token, or reaching
        // MAX_PRIOR_UNAUTHORIZED 401 links, ends the attempts with an IOException.
        var lastUnauthorizedResponse: Response? = response.priorResponse
        // Example with MAX_PRIOR_UNAUTHORIZED 2: the chain is 401 with token A, then 401 with B,
        // then the current request with C. The first prior link has B, not C, so the count becomes
        // 1. The next has A, so the count becomes 2 and the call throws.
        while (lastUnauthorizedResponse != null) {
            val isSameBearerToken: Boolean =
                extractBearerToken(lastUnauthorizedResponse.request) == sentBearerToken
            if (lastUnauthorizedResponse.code == HTTP_UNAUTHORIZED) {
                priorUnauthorizedWithSameBearerToken++
                // Повторный 401 с тем же токеном или слишком много 401 подряд — прекращаем попытки
                if (isSameBearerToken
                    || priorUnauthorizedWithSameBearerToken >= MAX_PRIOR_UNAUTHORIZED
                ) {
                    // runCatching keeps a failing listener from replacing the IOException being
                    // thrown.
                    runCatching { networkEventListener.onRefreshFailed(HTTP_UNAUTHORIZED) }
                    throw IOException("Сервер повторно отклонил авторизацию", null)
                }
            }
            lastUnauthorizedResponse = lastUnauthorizedResponse.priorResponse
        }
        return refreshAndRetry(request, tokens, refreshToken)
    }

    fun refreshAndRetry(
        originalRequest: Request,
        tokensUsed: AuthTokens,
        refreshTokenUsed: String?
    ): Request? {
        // Non-IO failures such as body conversion errors are wrapped into IOException. A cancelled
        // call, whose IOException message is Canceled, is rethrown without being reported.
        val refreshResponse: retrofit2.Response<AuthResponse> = try {
            refreshApi.get().tokenRefresh(GRANT_TYPE_REFRESH, refreshTokenUsed).execute()
        } catch (runtimeException: RuntimeException) {
            runCatching { networkEventListener.onRefreshFailed(null) }
            throw IOException("Ответ refresh не разобран", runtimeException)
        } catch (ioException: IOException) {
            if (!ioException.message.equals(CANCELED_MESSAGE, ignoreCase = true)) {
                runCatching { networkEventListener.onRefreshFailed(null) }
            }
            throw ioException
        }
        val rawResponse: Response = refreshResponse.raw()
        val refreshBody: AuthResponse? = refreshResponse.body()
        val errorBody: ResponseBody? = refreshResponse.errorBody()
        // Only the status code is used on failure, so the error body is closed to release its
        // resources.
        errorBody?.close()

        val statusCode: Int = rawResponse.code

        if (statusCode == HTTP_BAD_REQUEST || statusCode == HTTP_UNAUTHORIZED) {
            val currentAfterFailure: AuthTokens? = session.current()
            // Matching generation and access mean nobody replaced the tokens since this refresh
            // began, so the rejection applies to the live session.
            if (currentAfterFailure != null
                && currentAfterFailure.generation == tokensUsed.generation
                && currentAfterFailure.access == tokensUsed.access
            ) {
                session.clear()
                authFailureNotifier.onSessionTerminated(
                    SessionEndTrigger.REFRESH_REJECTED,
                    statusCode
                )
                return null
            }
            // Another caller stored tokens meanwhile: retry with them, or return null if the
            // session is now empty.
            return session.current()?.let { newerTokens: AuthTokens ->
                originalRequest.withBearerToken(newerTokens.access)
            }
        }

        val newAccessToken: String? = refreshBody?.accessToken
        // Any other unsuccessful status, or a reply without an access token, is reported and
        // thrown.
        if (!rawResponse.isSuccessful || newAccessToken.isNullOrBlank()) {
            runCatching { networkEventListener.onRefreshFailed(statusCode) }
            throw IOException("Не удалось обновить токен: HTTP $statusCode", null)
        }

        // When the reply holds no new refresh token, the one just used is kept; a null one becomes
        // an empty string.
        val newRefreshToken: String =
            refreshBody?.refreshToken?.takeIf { !it.isNullOrBlank() } ?: refreshTokenUsed.orEmpty()
        // replaceIf is given the tokens read before the refresh, so the new pair is checked
        // against that snapshot.
        val replaced: Boolean = session.replaceIf(
            tokensUsed,
            newAccessToken,
            newRefreshToken
        )

        if (replaced) {
            return originalRequest.withBearerToken(newAccessToken)
        } else {
            // Another caller changed the session first; its access token is used, or null if the
            // session is gone.
            val raceWonToken: AuthTokens? = session.current()
            return raceWonToken?.let { tokens: AuthTokens ->
                originalRequest.withBearerToken(tokens.access)
            }
        }
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
        const val BEARER_PREFIX = "Bearer "
        const val BASIC_PREFIX = "Basic "
        const val HTTP_BAD_REQUEST = 400
        const val HTTP_UNAUTHORIZED = 401
        const val MAX_PRIOR_UNAUTHORIZED = 2
        const val CANCELED_MESSAGE = "Canceled"
        const val GRANT_TYPE_REFRESH = "refresh_token"

        /**
         * Takes the text after the Bearer prefix. A header without that prefix is returned whole,
         * and a missing header gives null.
         */
        fun extractBearerToken(request: Request): String? =
            request.header(AUTHORIZATION)?.substringAfter(BEARER_PREFIX)

        fun Request.withBearerToken(token: String): Request {
            val builder: Request.Builder = newBuilder()
            // header replaces any existing Authorization value rather than adding a second one.
            builder.header(AUTHORIZATION, "$BEARER_PREFIX$token")
            return builder.build()
        }
    }
}
