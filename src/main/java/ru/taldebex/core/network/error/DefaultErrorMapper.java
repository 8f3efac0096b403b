/*
 * Converts a CallError into a DefaultError by checking its subtype. An HTTP error becomes
 * Unauthorized for 401. Any other HTTP error becomes a Server error, with its message and code
 * read from the body through ServerErrorBody. An I/O error becomes Network with its cause, and an
 * unexpected call error becomes BadResponse.
 */
package ru.taldebex.core.network.error;

import app.call.adapter.CallError;
import app.call.adapter.HttpError;
import app.call.adapter.IOError;
import app.call.adapter.UnexpectedCallError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.DefaultError;

public final class DefaultErrorMapper implements Mapper<CallError, DefaultError> {

    @NotNull
    @Override
    public DefaultError map(@NotNull CallError in) {
        if (in instanceof HttpError) {
            String errorBody = ((HttpError) in).body;
            int httpCode = ((HttpError) in).code;
            // A 401 returns the shared Unauthorized instance before the body is parsed, so no
            // message or server code is kept for it.
            if (httpCode == HTTP_UNAUTHORIZED) { return DefaultError.Unauthorized.INSTANCE; }
            String message = (ServerErrorBody.INSTANCE.message(errorBody));
            // When the body has no message, the status message is used unless it is blank, giving null.
            if (message == null) {
                String serverMessage = ((HttpError) in).message;
                String fallback;
                if (StringsKt.isBlank(serverMessage)) {
                    fallback = null;
                }
                else { fallback = ((HttpError) in).message; }
                message = fallback;
            }
            // The code is looked up on its own, apart from the message. For a body like
            // {"error_code":"E1"} it is E1, and it is null when none of the keys holds a non-blank
            // primitive value.
            String serverCode = (ServerErrorBody.INSTANCE.code(errorBody));
            return new DefaultError.Server(httpCode, message, serverCode);
        } else if (in instanceof IOError) {
            return new DefaultError.Network(((IOError) in).cause);
        } else if (in instanceof UnexpectedCallError) {
            // BadResponse always carries the fixed text unparsed, with no detail taken from the
            // call.
            String message = "unparsed";
            return new DefaultError.BadResponse(message);
        } else {
            // CallError has no other subtype; an unknown one throws, as an exhaustive when does.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Deprecated
    public static final int HTTP_UNAUTHORIZED = 401;

    private static final ErrorMapperCompanion Companion = new ErrorMapperCompanion();

}
