/*
 * Continuation object for LogoutCollector.throttledLogout. It keeps label and result between
 * calls, and on resumption stores the incoming value and calls throttledLogout again with null and
 * itself.
 */
package ui.dialogs;

import app.chat.flow.LogoutCollector;

import ye.c_2;

public final class ResumeContinuation extends c_2 {
    public int label;
    public Object result;
    public final LogoutCollector source;

    public ResumeContinuation(LogoutCollector logoutCollector, we.d_2 continuation) {
        super(continuation);
        this.source = logoutCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets throttledLogout read the label and result set above.
        return this.source.throttledLogout(null, this);
    }
}
