/*
 * Suspended state for f0_2.z0, with slots for a node, a p_2 and an a0.b_2; invokeSuspend stores
 * the result, sets label's sign bit and re-enters z0 with null and itself.
 */
package app.gesture;

import app.gesture.f0_2;
import app.gesture.p_2;

public final class ScrollSwipeContinuation extends ye.c_2 {
    public int label;
    public f0_2 L$0;
    public p_2 L$1;
    public a0.b_2 L$2;
    public Object result;
    public final f0_2 this$0;

    public ScrollSwipeContinuation(f0_2 node, ye.c_2 continuation) {
        super(continuation);
        this.this$0 = node;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return f0_2.z0(this.this$0, null, this);
    }
}
