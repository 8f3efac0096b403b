/*
 * Turns a DefaultError into an ErrorInfo that holds a failure reason, an optional HTTP code and an
 * optional masked detail. The reason comes from FailureReasonMapper for every error. The code and
 * detail depend on the error's subtype.
 */
package ru.taldebex.core.analytics;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.DefaultError;

/** Maps a [DefaultError] to a PII-masked [ErrorInfo]. */
public final class ErrorInfoMapper implements Mapper<DefaultError, ErrorInfo> {

    /**
     * Constant for the Unauthorized branch; its value is 401.
     */
    @Deprecated
    public static final int HTTP_UNAUTHORIZED = 401;

    public final FailureReasonMapper failureReasonMapper;

    public ErrorInfoMapper(FailureReasonMapper failureReasonMapper) {
        super();
        failureReasonMapper.getClass();
        this.failureReasonMapper = failureReasonMapper;
    }

    @Override
    public ErrorInfo map(DefaultError from) {
        from.getClass();
        // The reason is computed before the type checks, so every branch carries it.
        FailureReason reason = this.failureReasonMapper.map(from);
        if (from instanceof DefaultError.Server) {
            DefaultError.Server server = (DefaultError.Server) from;
            Integer code = server.getCode();
            String serverCode = server.getServerCode();
            String sanitized;
            // sanitizeServerCode returns a non-null string for any input, so the message fallback
            // runs only when serverCode is null. Example: a server code AUTH_EXPIRED is kept as
            // is. With a null code and the message "call 555 1234", the detail is "call ### ####".
            if (serverCode == null || (sanitized = ErrorInfoKt.sanitizeServerCode(serverCode)) == null) {
                String message = server.getMessage();
                if (message != null) {
                    sanitized = ErrorInfoKt.maskPii(message);
                } else {
                    sanitized = null;
                }
            }
            return new ErrorInfo(reason, code, sanitized);
        }
        // Unauthorized has no payload, so the code is fixed at 401 and there is no detail.
        if (from.equals(DefaultError.Unauthorized.INSTANCE)) {
            return new ErrorInfo(reason, Integer.valueOf(HTTP_UNAUTHORIZED), null);
        }
        if (from instanceof DefaultError.BadResponse) {
            // BadResponse has no HTTP code; its detail text is always masked.
            return new ErrorInfo(reason, null, ErrorInfoKt.maskPii(((DefaultError.BadResponse) from).getDetail()));
        }
        // Any other error keeps only its reason.
        return new ErrorInfo(reason, null, null);
    }
}
