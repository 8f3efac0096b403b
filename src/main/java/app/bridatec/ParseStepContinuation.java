/*
 * Keeps archive's item list and name across a suspension; when resumed it stores the result, sets
 * label's sign bit and calls archive again with this object.
 */
package app.bridatec;

import java.util.List;

/** suspend state of [DiagnosticsCollector.archive] */
public final class ParseStepContinuation extends ye.c_2 {
    public List items;
    public Object result;
    public int label;
    public String name;
    public final DiagnosticsCollector owner;

    public ParseStepContinuation(DiagnosticsCollector owner, ye.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.archive(this);
    }
}
