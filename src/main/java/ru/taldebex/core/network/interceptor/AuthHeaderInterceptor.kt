/*
 * Sets the Authorization header on each outgoing OkHttp request. URL and method pairs picked by
 * isUrlNeedBasicAuth get Basic client credentials from ApiConfig. Other requests get a Bearer
 * access token from AuthSession, unless they already have the header.
 */
package ru.taldebex.core.network.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import ru.taldebex.core.network.auth.AuthSession
import ru.taldebex.core.network.config.ApiConfig

class AuthHeaderInterceptor(
    private val session: AuthSession,
    private val apiConfig: ApiConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var original = chain.request()
        val originalMethod = original.method
        val originalUrl = original.url.toString()
        val existAuthHeader = original.header(AUTHORIZATION)
        if (isUrlNeedBasicAuth(originalUrl, originalMethod)) {
            // header() replaces any Authorization value already on the request, so these endpoints
            // always go out with client credentials.
            original = original.newBuilder()
                .header(AUTHORIZATION, Credentials.basic(apiConfig.clientId, apiConfig.clientSecret))
                .build()
        } else {
            when (existAuthHeader) {
                // A request that already has Authorization is sent unchanged. With no session or
                // an empty token, it is sent without the header.
                null -> {
                    val token = session.current()?.access
                    if (!token.isNullOrEmpty()) {
                        original = original.newBuilder()
                            .addHeader(AUTHORIZATION, "Bearer $token")
                            .build()
                    }
                }
            }
        }
        return chain.proceed(original)
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val POST = "POST"
        private const val PUT = "PUT"

        /**
         * These are substring checks on the full URL. A POST to /user/mobile/ matches both the
         * second and third clauses, while a GET to /oauth/token matches none.
         */
        fun isUrlNeedBasicAuth(url: String, method: String) =
            (url.contains("/oauth/token") && method == POST)
                    || (url.contains("/user/mobile/") && (method == POST || method == PUT))
                    || (url.contains("/user/") && method == POST)
                    || (url.contains("/recovery/") && (method == POST || method == PUT))

    }

}
