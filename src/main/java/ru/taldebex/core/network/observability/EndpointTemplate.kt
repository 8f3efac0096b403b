package ru.taldebex.core.network.observability

import okhttp3.Request
import retrofit2.Invocation
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Resolves the endpoint path *template* and the HTTP method for a call, without any URL parameters.
 *
 * - Requests sent by Retrofit services carry an [Invocation] tag; the annotations of its method supply
 *   the template — @GET/@POST/@PUT/@DELETE/@PATCH carry it directly, @HTTP carries it as `path`/`method`.
 * - A request with no [Invocation] tag, or without such an annotation, is resolved as "unknown".
 *
 * Stateless and request-only, so it can run inside callFailed/responseHeadersEnd (see
 * DiagnosticEventListener). Never contains `?query=...`.
 */
internal object EndpointTemplate {

    fun of(request: Request): Pair<String, String> {
        val method = request.method
        // Without an Invocation tag only the request's own method is known.
        val tag = request.tag(Invocation::class.java) ?: return UNKNOWN to method
        // The first routing annotation wins, and its method is returned instead of request.method.
        val template = tag.method().annotations.firstNotNullOfOrNull {
            when (it) {
                is GET -> it.value to "GET"
                is POST -> it.value to "POST"
                is PUT -> it.value to "PUT"
                is DELETE -> it.value to "DELETE"
                is PATCH -> it.value to "PATCH"
                is HTTP -> it.path to it.method
                else -> null
            }
        } ?: return UNKNOWN to method
        // Query text and surrounding spaces are cut and a leading slash ensured, so "
        // users/{id}?page=1" becomes "/users/{id}" and an empty value becomes "/".
        return template.first.trim().substringBefore('?').let { path ->
            (if (path.startsWith("/")) path else "/$path") to template.second
        }
    }

    private const val UNKNOWN = "unknown"
}
