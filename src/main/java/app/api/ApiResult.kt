package app.api

import java.io.IOException

/**
 * The outcome of a support-chat API call: the decoded body, or the way the call failed. The
 * call adapter delivers every outcome as one of these instead of throwing.
 */
sealed class ApiResult<out T> {

    /** The server answered 2xx; [value] is the decoded body (Unit for a call with no body). */
    data class Success<out T>(@JvmField val value: T) : ApiResult<T>()

    /** The server answered with an error status [code]. */
    data class HttpFailure(@JvmField val code: Int) : ApiResult<Nothing>()

    /** The request could not be made or the reply not read (no network, timeout, ...). */
    data class NetworkFailure(@JvmField val cause: IOException) : ApiResult<Nothing>()

    /** The reply came but its body could not be decoded, or anything else went wrong. */
    data class DecodeFailure(@JvmField val cause: Throwable) : ApiResult<Nothing>()
}
