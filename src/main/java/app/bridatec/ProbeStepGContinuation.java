/*
 * Keeps sendDiagFile's start time across a suspension; on resume it records the incoming result,
 * sets label's sign bit and re-enters sendDiagFile with this object.
 */
package app.bridatec;

/** suspend state of [DiagCommandHandler.sendDiagFile] */
public final class ProbeStepGContinuation extends ye.c_2 {
    public Object result;
    public int label;
    public long startTime;
    public final DiagCommandHandler owner;

    public ProbeStepGContinuation(DiagCommandHandler owner, ye.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.sendDiagFile(this);
    }
}
