package ru.taldebex.core.network.observability;

import rg.a0_2;
import rg.n0;
import rg.z_2;

import ru.taldebex.core.network.error.ServerErrorBody;

import se.k_2;

import wg.h_2;

public final class ApiErrorInterceptor implements a0_2 {

    @Deprecated
    public static final long PEEK_LIMIT_BYTES = 65536L;
    private static final ApiErrorInterceptorCompanion Companion = new ApiErrorInterceptorCompanion();
    // Коды из этого диапазона не считаются ошибкой
    private static final nf.d_2 SUCCESS_RANGE = new nf.d_2(200, 399, 1);
    private final NetworkEventListener listener;

    public ApiErrorInterceptor(NetworkEventListener listener) {
        this.listener = listener;
    }

    @Override
    public n0 intercept(z_2 chain) {
        h_2 realChain = (h_2) chain;
        // The request is sent first; the status check only looks at the response that comes back.
        n0 response = realChain.b(realChain.e);
        nf.b_2 range = SUCCESS_RANGE;
        int first = range.t;
        int last = range.u;
        int code = response.w;
        // The range is inclusive: codes 200 to 399 pass, and 199 or 400 are reported.
        if (first > code || code > last) {
            try {
                k_2 endpoint = EndpointTemplate.INSTANCE.of(response.t);
                this.listener.onApiError((String) endpoint.t, (String) endpoint.u, code, ServerErrorBody.INSTANCE.code(response.j().k()));
            } catch (Throwable ignored) {
                // сбой при разборе ошибки не влияет на сам ответ
            }
        }
        // The same response object is returned whether or not the listener was called.
        return response;
    }
}
