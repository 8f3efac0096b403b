/*
 * Sealed set of error kinds, so a when over DefaultError can be exhaustive; Unauthorized and
 * Unknown are objects carrying no data.
 */
package ru.taldebex.core.model

sealed class DefaultError {

    data class Network(val cause: Throwable? = null) : DefaultError()
    data class Server(val code: Int, val message: String? = null, val serverCode: String? = null) : DefaultError()
    data object Unauthorized : DefaultError()
    data class BadResponse(val detail: String) : DefaultError()
    data class Storage(val cause: Throwable? = null) : DefaultError()
    data class Message(val text: String) : DefaultError()
    data object Unknown : DefaultError()
}
