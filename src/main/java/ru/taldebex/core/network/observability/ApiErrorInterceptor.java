/*
 * Passes each request down the OkHttp chain unchanged and returns the response as is. When the
 * status lies outside 200–399, it reports the event to the injected NetworkEventListener with the
 * endpoint pair from EndpointTemplate, the status, and ServerErrorBody.code applied to a peeked
 * copy of the body. peekBody leaves the original stream unread for the caller, and any failure
 * while reporting is swallowed.
 */
package ru.taldebex.core.network.observability;

import okhttp3.Interceptor;
import okhttp3.Response;

import ru.taldebex.core.network.error.ServerErrorBody;

import kotlin.Pair;


public final class ApiErrorInterceptor implements Interceptor {

    /**
     * Caps the peeked body at 64 KiB.
     */
    @Deprecated
    public static final long PEEK_LIMIT_BYTES = 65536L;
    private static final ApiErrorInterceptorCompanion Companion = new ApiErrorInterceptorCompanion();
    // Коды из этого диапазона не считаются ошибкой
    private static final kotlin.ranges.IntRange SUCCESS_RANGE = new kotlin.ranges.IntRange(200, 399);
    private final NetworkEventListener listener;

    public ApiErrorInterceptor(NetworkEventListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Interceptor.Chain realChain = chain;
        Response response = realChain.proceed(realChain.request());
        kotlin.ranges.IntProgression range = SUCCESS_RANGE;
        int first = range.getFirst();
        int last = range.getLast();
        int code = response.code();
        // Inclusive range check: for 404, 404 > 399 is true, so it is reported; 302 is not.
        if (first > code || code > last) {
            try {
                Pair endpoint = EndpointTemplate.INSTANCE.of(response.request());
                this.listener.onApiError((String) endpoint.getFirst(), (String) endpoint.getSecond(), code, ServerErrorBody.INSTANCE.code(response.peekBody(PEEK_LIMIT_BYTES).string()));
            } catch (Throwable ignored) {
                // сбой при разборе ошибки не влияет на сам ответ
            }
        }
        return response;
    }
}
