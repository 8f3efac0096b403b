/*
 * Lets a suspended emit of the wrapped cg.l0_2 collector resume: it stores the incoming result,
 * sets label's sign bit and calls collector.emit(null, this) again.
 */
package app.bridatec;

/** suspend state of the wrapped collector's emit */
public final class FlowEmitContinuation extends ye.c_2 {
    public Object result;
    public int label;
    public final cg.l0_2 collector;

    public FlowEmitContinuation(cg.l0_2 collector, we.d_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
