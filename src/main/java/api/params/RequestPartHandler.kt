package api.params

import http.Headers
import http.HeadersSupport
import java.lang.reflect.Method

/**
 * Applies a request parameter to a [RequestBuilder]: kind 0 adds every header of a
 * [Headers] argument, any other kind sets the relative URL from the argument.
 */
class RequestPartHandler(
    @JvmField val method: Method,
    @JvmField val parameterIndex: Int,
    @JvmField val kind: Int,
) : ParameterAction() {

    override fun apply(b: RequestBuilder, value: Any?) {
        when (kind) {
            0 -> {
                // A null Headers argument fails here with an error that names the method and
                // parameter index.
                val headers = value as Headers?
                    ?: throw ParameterAction.parameterError(
                        method,
                        parameterIndex,
                        "Headers parameter must not be null.",
                    )
                val headersBuilder = b.headersBuilder
                // Pairs are copied one by one by index, so a name that appears several times is
                // added once per value.
                for (i in 0 until headers.size) {
                    HeadersSupport.addLenient(headersBuilder, headers.name(i), headers.value(i))
                }
            }
            else -> {
                // Any non-null value is accepted and converted with toString().
                if (value == null) {
                    throw ParameterAction.parameterError(method, parameterIndex, "@Url parameter is null.")
                }
                b.relativeUrl = value.toString()
            }
        }
    }
}
