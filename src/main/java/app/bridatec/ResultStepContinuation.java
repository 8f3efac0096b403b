/*
 * Lets probeConversations continue after a suspension: it stores the incoming result, sets label's
 * sign bit and calls probeConversations again with this object.
 */
package app.bridatec;

/** suspend state of [DiagnosticsCollector.probeConversations] */
public final class ResultStepContinuation extends ye.c_2 {
    public Object result;
    public int label;
    public final DiagnosticsCollector owner;

    public ResultStepContinuation(DiagnosticsCollector owner, ye.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.probeConversations(this);
    }
}
