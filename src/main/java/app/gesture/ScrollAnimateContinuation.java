/*
 * Carries suspended state for f0_2.A0: invokeSuspend saves the result, sets the sign bit of label
 * and re-enters A0 with null and itself.
 */
package app.gesture;

import app.gesture.f0_2;
import app.gesture.q;

public final class ScrollAnimateContinuation extends ye.c_2 {
    public int label;
    public f0_2 L$0;
    public q L$1;
    public Object result;
    public final f0_2 this$0;

    public ScrollAnimateContinuation(f0_2 node, ye.c_2 continuation) {
        super(continuation);
        this.this$0 = node;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the low bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return f0_2.A0(this.this$0, null, this);
    }
}
