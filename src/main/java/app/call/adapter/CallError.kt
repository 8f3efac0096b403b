package app.call.adapter

import java.io.IOException

/**
 * The error side of an API call adapted to [app.either.Result]: an HTTP error status, a failed
 * connection, or anything else that went wrong while making the call or reading its reply.
 */
sealed class CallError

/** The server answered with a 4xx/5xx status; [body] is the error body as text. */
data class HttpError(@JvmField val code: Int, @JvmField val message: String, @JvmField val body: String) : CallError()

/** The request could not be made or the reply not read (no network, timeout, ...). */
data class IOError(@JvmField val cause: IOException) : CallError()

/** Any other failure: a body that could not be parsed, a missing body, ... */
data class UnexpectedCallError(@JvmField val cause: Throwable) : CallError()
