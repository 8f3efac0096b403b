/*
 * Interceptor that turns error responses into exceptions after the request has run. A 400 body is
 * parsed with Gson as Error and thrown as ApiError with its message. Codes 402 through 500 close
 * the body and throw ServerError. Any other code, including 401, is returned unchanged.
 */
package ru.taldebex.model.data.server.interceptor

import com.google.gson.GsonBuilder
import java.io.IOException
import okhttp3.Interceptor
import ru.taldebex.model.data.AuthHolder
import ru.taldebex.model.data.server.errors.ApiError
import ru.taldebex.model.data.server.errors.ServerError

class ErrorResponseInterceptor(val authData: AuthHolder) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val response = chain.proceed(chain.request())
        val code = response!!.code()
        if (code == 400) {
            val gson = GsonBuilder().create()
            try {
                var error = gson.fromJson(response.body()?.string(), ru.taldebex.model.data.server.errors.Error::class.java)
                // ApiError is unchecked, so the IOException catch below does not swallow it.
                throw ApiError(error?.message ?: "")
            } catch (e: IOException) {
                // Unreadable body: fall through to the status checks below
            }
        }
        if (code in 402..500) {
            response.body()?.close()
            throw ServerError(code)
        }
        return response
    }
}
