/*
 * Turns a Retrofit call into one of three shapes, chosen by mode. Mode 0 wraps the call in
 * NetworkResultCall, which converts every reply or failure into a Result and always reports it
 * through onResponse. Any other mode enqueues the call inside adapt and returns a future that
 * completes from the callback. NetworkResultCall forwards the rest of the Call contract to its
 * delegate, except execute, so callers must use enqueue.
 */
package app.call.adapter

import app.either.Left
import app.either.Result
import app.either.Success
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Adapts a call without an error-body converter.
 *
 * Mode 0: `Call<Result<CallError, T>>`: every outcome, failures included, is delivered as a
 * response holding a [Result].
 * Mode 1: `CompletableFuture<T>` completed with the body, or exceptionally with [HttpException].
 * Mode 2: `CompletableFuture<Response<T>>` completed with the response.
 */
class BodyAdapter(
    @JvmField val mode: Int,
    private val responseType: Type
) : CallAdapter<Any?, Any> {

    /**
     * Selects mode 0, so a call built this way always yields a Result-wrapping call.
     */
    constructor(successType: Type) : this(0, successType)

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any?>): Any = when (mode) {
        0 -> NetworkResultCall(call, responseType)
        else -> {
            // The request starts as soon as adapt runs, before the caller sees the future. Any
            // mode other than 0 or 2 takes the mode 1 path.
            val future = CallCancelFuture<Any?>(call)
            call.enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    // Mode 2 completes normally even for 4xx/5xx replies, leaving the status check
                    // to the caller.
                    if (mode == 2) {
                        future.complete(response)
                    } else if (response.isSuccessful) {
                        // A 2xx with no body, such as 204, completes the future with null.
                        future.complete(response.body())
                    } else {
                        future.completeExceptionally(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    future.completeExceptionally(t)
                }
            })
            future
        }
    }

    private class CallCancelFuture<T>(private val call: Call<*>) : CompletableFuture<T>() {
        /**
         * Only cancel(true) cancels the HTTP call. cancel(false) marks the future cancelled while
         * the request keeps running, and its later completion is ignored.
         */
        override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
            if (mayInterruptIfRunning) {
                call.cancel()
            }
            return super.cancel(mayInterruptIfRunning)
        }
    }
}

/**
 * Delivers every outcome of [delegate] as a successful response holding a [Result]: the body as
 * [Success], an HTTP error as [HttpError], a failed connection as [IOError], anything else as
 * [UnexpectedCallError].
 */
internal class NetworkResultCall(
    private val delegate: Call<Any?>,
    private val successType: Type
) : Call<Result<CallError, Any?>> {

    override fun enqueue(callback: Callback<Result<CallError, Any?>>) {
        delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                val result: Result<CallError, Any?> = try {
                    response.toResult()
                } catch (t: Throwable) {
                    // toResult reads the error body, which can throw. An IOException there becomes
                    // IOError instead of escaping the callback.
                    Left(if (t is IOException) IOError(t) else UnexpectedCallError(t))
                }
                callback.onResponse(this@NetworkResultCall, Response.success(result))
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                val error: CallError = if (t is IOException) IOError(t) else UnexpectedCallError(t)
                callback.onResponse(this@NetworkResultCall, Response.success(Left(error)))
            }
        })
    }

    private fun Response<Any?>.toResult(): Result<CallError, Any?> {
        if (!isSuccessful) {
            // A missing error body gives an empty string, so a 404 with no body yields
            // HttpError(404, message, "").
            return Left(HttpError(code(), message(), errorBody()?.string().orEmpty()))
        }
        val body = body()
        if (body != null) {
            return Success(body)
        }
        // A Unit success type expects no body, e.g. 204 No Content.
        return if (successType == Unit::class.java) {
            Success(Unit)
        } else {
            Left(UnexpectedCallError(NullPointerException("Response body was null")))
        }
    }

    /**
     * Only the asynchronous enqueue path is supported.
     */
    override fun execute(): Response<Result<CallError, Any?>> =
        throw UnsupportedOperationException("This adapter does not support sync execution")

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    /**
     * Clones the delegate as well, because a Retrofit call can be enqueued only once.
     */
    override fun clone(): Call<Result<CallError, Any?>> = NetworkResultCall(delegate.clone(), successType)

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
