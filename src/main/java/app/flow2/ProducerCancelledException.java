/*
 * Cancellation exception with a caller-supplied message and an empty stack trace;
 * CancelAwareProducer's A check matches this type.
 */
package app.flow2;

import java.util.concurrent.CancellationException;

public final class ProducerCancelledException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public ProducerCancelledException(String msg) {
        super(msg);
    }
}
