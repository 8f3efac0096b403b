/*
 * Suspended state for f0_2.y0: invokeSuspend stores the result, sets label's sign bit and calls y0
 * again with the node and itself.
 */
package app.gesture;

import app.gesture.f0_2;

public final class ScrollStateContinuation extends ye.c_2 {
    public f0_2 L$0;
    public Object result;
    public int label;
    public final f0_2 this$0;

    public ScrollStateContinuation(f0_2 node, ye.c_2 continuation) {
        super(continuation);
        this.this$0 = node;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return f0_2.y0(this.this$0, this);
    }
}
