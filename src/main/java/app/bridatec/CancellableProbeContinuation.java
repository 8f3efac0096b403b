/*
 * Holds the values declineCommand keeps while suspended (start time, stream, cancellation cause);
 * on resume it stores the incoming result, sets the sign bit of label and calls declineCommand
 * again with this object.
 */
package app.bridatec;

import java.util.concurrent.CancellationException;

/** suspend state of [DiagCommandHandler.declineCommand] */
public final class CancellableProbeContinuation extends ye.c_2 {
    public Object result;
    public int label;
    public long startTime;
    public hg.a_2 stream;
    public CancellationException cause;
    public final DiagCommandHandler owner;

    public CancellableProbeContinuation(DiagCommandHandler owner, ye.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.declineCommand(0L, this);
    }
}
