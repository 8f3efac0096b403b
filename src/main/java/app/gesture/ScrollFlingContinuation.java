/*
 * Suspended state for b1_2.U: invokeSuspend saves the result, sets label's sign bit and re-enters
 * U with two zero longs and itself; J$0 holds a long.
 */
package app.gesture;

import app.gesture.b1_2;

public final class ScrollFlingContinuation extends ye.c_2 {
    public long J$0;
    public Object result;
    public int label;
    public final b1_2 this$0;

    public ScrollFlingContinuation(b1_2 connection, ye.c_2 continuation) {
        super(continuation);
        this.this$0 = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.U(0L, 0L, this);
    }
}
