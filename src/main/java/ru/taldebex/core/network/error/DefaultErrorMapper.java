package ru.taldebex.core.network.error;

import g6.a_2;
import g6.c_2;
import g6.d_2;
import g6.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qf.m_2;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.DefaultError;

public final class DefaultErrorMapper implements Mapper<a_2, DefaultError> {

    @Nullable
    @Override
    public DefaultError map(@NotNull a_2 in) {
        if (in instanceof c_2) {
            String errorBody = ((c_2) in).c;
            int httpCode = ((c_2) in).a;
            // 401 returns Unauthorized before the body is read, so its message and code are
            // dropped.
            if (httpCode == HTTP_UNAUTHORIZED) { return DefaultError.Unauthorized.INSTANCE; }
            String message = (ServerErrorBody.INSTANCE.message(errorBody));
            // When the body has no message, field b is used unless m_2.C0 rejects it, giving null.
            if (message == null) {
                String serverMessage = ((c_2) in).b;
                String fallback;
                if (m_2.C0(serverMessage)) {
                    fallback = null;
                }
                else { fallback = ((c_2) in).b; }
                message = fallback;
            }
            String serverCode = (ServerErrorBody.INSTANCE.code(errorBody));
            return new DefaultError.Server(httpCode, message, serverCode);
        } else if (in instanceof d_2) {
            return new DefaultError.Network(((d_2) in).a);
        } else if (in instanceof f_2) {
            String message = "unparsed";
            return new DefaultError.BadResponse(message);
        } else {
            // Any other subtype yields null after calling t5.a_2.c().
            t5.a_2.c();
            return null;
        }
    }

    @Deprecated
    public static final int HTTP_UNAUTHORIZED = 401;

    private static final ErrorMapperCompanion Companion = new ErrorMapperCompanion();

}
