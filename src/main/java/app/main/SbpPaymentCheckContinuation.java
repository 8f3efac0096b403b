/*
 * Carries the state, including a long value, used to resume SbpPaymentChecker.check. invokeSuspend
 * saves the result, sets the sign bit of label, and calls check again with 0L, null and this
 * object.
 */
package app.main;

import ru.taldebex.ui.main.SbpPaymentChecker;

/** Continuation of {@link SbpPaymentChecker#check}. */
public final class SbpPaymentCheckContinuation extends ye.c_2 {
    public final SbpPaymentChecker checker;
    public long value;
    public int label;
    public Object result;

    public SbpPaymentCheckContinuation(SbpPaymentChecker sbpPaymentChecker, we.d_2 continuation) {
        super(continuation);
        this.checker = sbpPaymentChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.checker.check(0L, null, this);
    }
}
