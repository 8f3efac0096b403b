package app.call.adapter

import app.api.ApiResult
import app.api.ApiResult.DecodeFailure
import app.api.ApiResult.HttpFailure
import app.api.ApiResult.NetworkFailure
import app.api.ApiResult.Success
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapts `Call<ApiResult<T>>` for [successType] T: every outcome, failures included, is delivered
 * as a response holding an [ApiResult]. [label] names T in the failure of a missing body.
 */
class ApiResultCallAdapter(
    private val successType: Type,
    private val label: String
) : CallAdapter<Any?, Call<ApiResult<Any?>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<Any?>): Call<ApiResult<Any?>> = ApiResultCall(call, successType, label)
}

/**
 * Delivers every outcome of [delegate] as a successful response holding an [ApiResult]: the body
 * as [Success], an HTTP error as [HttpFailure], a failed connection as [NetworkFailure], anything
 * else (a body that could not be decoded, a missing body) as [DecodeFailure].
 */
internal class ApiResultCall(
    private val delegate: Call<Any?>,
    private val successType: Type,
    private val label: String
) : Call<ApiResult<Any?>> {

    override fun enqueue(callback: Callback<ApiResult<Any?>>) {
        delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                val result: ApiResult<Any?> = try {
                    response.toApiResult()
                } catch (t: Throwable) {
                    if (t is IOException) NetworkFailure(t) else DecodeFailure(t)
                }
                callback.onResponse(this@ApiResultCall, Response.success(result))
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                val result: ApiResult<Any?> = if (t is IOException) NetworkFailure(t) else DecodeFailure(t)
                callback.onResponse(this@ApiResultCall, Response.success(result))
            }
        })
    }

    private fun Response<Any?>.toApiResult(): ApiResult<Any?> {
        if (!isSuccessful) {
            return HttpFailure(code())
        }
        val body = body()
        if (body != null) {
            return Success(body)
        }
        // A Unit success type expects no body, e.g. 204 No Content.
        return if (successType == Unit::class.java) {
            Success(Unit)
        } else {
            DecodeFailure(NullPointerException("Response body was null for $label"))
        }
    }

    override fun execute(): Response<ApiResult<Any?>> =
        throw UnsupportedOperationException("This adapter does not support sync execution")

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): Call<ApiResult<Any?>> = ApiResultCall(delegate.clone(), successType, label)

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
