/*
 * Holds the resume state for a suspended provide call on SendLogsAttachProvider. Resuming records
 * the result, sets label's sign bit to mark a resume and calls provide again with a null first
 * argument and itself.
 */
package app.bridatec.support;

import ru.taldebex.supportchat.bridatec.SendLogsAttachProvider;

/** Состояние приостановленного вызова provide у SendLogsAttachProvider. */
public final class SendLogsAttachContinuation extends ye.c_2 {
    public Object result;
    public int label;
    public final SendLogsAttachProvider provider;

    public SendLogsAttachContinuation(SendLogsAttachProvider sendLogsAttachProvider, we.d_2 continuation) {
        this.provider = sendLogsAttachProvider;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object provide = this.provider.provide(null, this);
        return provide;
    }
}
