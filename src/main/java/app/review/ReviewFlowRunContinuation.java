/*
 * Suspended state for ReviewFlowRunner.run, with slots for an activity, a trigger, a callback and
 * three further values. invokeSuspend stores the result, sets label's sign bit and re-enters run
 * with nulls for its three arguments and itself as the last.
 */
package app.review;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.p_2;

import ru.taldebex.review.ReviewFlowRunner;
import ru.taldebex.review.ReviewTrigger;

import app.echo.g1_2;

public final class ReviewFlowRunContinuation extends ye.c_2 {
    public ComponentActivity L$0;
    public ReviewTrigger L$1;
    public gf.a_2 L$2;
    public ea.a_2 L$3;
    public p_2 L$4;
    public g1_2 L$5;
    public Object result;
    public final ReviewFlowRunner this$0;
    public int label;

    public ReviewFlowRunContinuation(ReviewFlowRunner reviewFlowRunner, we.d_2 continuation) {
        super(continuation);
        this.this$0 = reviewFlowRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the low bits, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, null, null, this);
    }
}
