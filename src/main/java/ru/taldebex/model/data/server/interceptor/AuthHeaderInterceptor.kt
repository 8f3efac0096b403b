/*
 * OkHttp interceptor that inspects each outgoing request and may set its Authorization header
 * before passing it down the chain. Requests that ITPCUrlUtils flags by URL and method get Basic
 * credentials built from ApiConfig; other requests get a Bearer header from the AuthHolder token.
 * The token is read on every call, so a token saved after login applies to the next request.
 */
package ru.taldebex.model.data.server.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import ru.taldebex.entity.api.ApiConfig
import ru.taldebex.model.data.AuthHolder
import ru.taldebex.utils.ITPCUrlUtils
import timber.log.Timber

class AuthHeaderInterceptor(private val authData: AuthHolder, private val apiConfig: ApiConfig) :
        Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        var newRequest = chain.request()
        Timber.d(newRequest.method().toString())
        Timber.d(newRequest.url().toString())

        val method = newRequest.method()
        val url = newRequest.url().toString()
        val auth = newRequest.header("Authorization")

        when {
            // This branch is checked first, so Basic credentials win, and header() replaces any
            // Authorization header already present.
            ITPCUrlUtils.isUrlNeedBasicAuth(url, method) -> newRequest =
                    newRequest.newBuilder()
                            .header("Authorization", Credentials.basic(apiConfig.clientId, apiConfig.clientSecret))
                            .build()
            auth == null && authData.token != null -> {
                // Prefs returns an empty string when no token is stored, so a non-null check alone
                // would send a bare "Bearer " header.
                if (authData.token?.isNotEmpty() == true) {
                    newRequest = newRequest.newBuilder()
                            .addHeader("Authorization", "Bearer ${authData.token}")
                            .build()
                }
            }
        }
        return chain.proceed(newRequest)
    }

    private fun isUrlNeedBasicAuth(url: String): Boolean {
        if (url.contains("/oauth/token")) {
            return true
        }
        if (url.contains("/v2/user/")) {
            return true
        }
        if (url.contains("/feedback/message/")) {
            return true
        }
        if (url.contains("/v2/user/mobile/")) {
            return true
        }
        return if (url.contains("/v2/recovery/")) {
            true
        } else false

    }
}
