/*
 * Continuation object for ErrorHandler's logout call. It keeps label and result between calls, and
 * on resumption stores the incoming value and calls _access$logout again with itself.
 */
package ui.dialogs;

import ru.taldebex.ui.global.ErrorHandler;

import ye.c_2;

public final class LogoutContinuation extends c_2 {
    public final ErrorHandler errorHandler;
    public int label;
    public Object result;

    public LogoutContinuation(ErrorHandler errorHandler, we.d_2 continuation) {
        super(continuation);
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets the logout code read the label and result set above.
        return ErrorHandler._access$logout(this.errorHandler, this);
    }
}
