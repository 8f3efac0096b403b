/*
 * Keeps sendCommand's stream, saved value and start time across a suspension; when resumed it
 * stores the result, sets label's sign bit and re-enters sendCommand with this object.
 */
package app.bridatec;

/** suspend state of [DiagCommandHandler.sendCommand] */
public final class DnsProbeContinuation extends ye.c_2 {
    public Object input;
    public int label;
    public hg.a_2 stream;
    public Object savedValue;
    public long startTime;
    public final DiagCommandHandler owner;

    public DnsProbeContinuation(DiagCommandHandler owner, ye.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return owner.sendCommand(0L, this);
    }
}
