/*
 * Keeps storeDecision's host and start time across a suspension; on resume it records the result,
 * sets label's sign bit and re-enters storeDecision with this object.
 */
package app.bridatec;

/** suspend state of [DiagCommandHandler.storeDecision] */
public final class HostProbeContinuation extends ye.c_2 {
    public Object input;
    public int label;
    public String host;
    public long startTime;
    public final DiagCommandHandler owner;

    public HostProbeContinuation(DiagCommandHandler owner, ye.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return owner.storeDecision(0L, null, this);
    }
}
