/*
 * Adds HTTP Basic client credentials from ApiConfig to every request it handles. addHeader
 * appends, so any existing Authorization header stays alongside the new one.
 */
package ru.taldebex.core.network.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import ru.taldebex.core.network.config.ApiConfig

class BasicStaticAuthInterceptor(private val apiConfig: ApiConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
            .addHeader("Authorization", Credentials.basic(apiConfig.clientId, apiConfig.clientSecret))
            .build()
        return chain.proceed(request)

    }
}
