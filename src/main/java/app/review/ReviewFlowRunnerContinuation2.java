/*
 * Suspended state for ReviewFlowRunner.requestReviewInfo: invokeSuspend records the result, sets
 * label's sign bit and calls requestReviewInfo again with itself.
 */
package app.review;

import ru.taldebex.review.ReviewFlowRunner;

public final class ReviewFlowRunnerContinuation2 extends ye.c_2 {
    public Object result;
    public final ReviewFlowRunner this$0;
    public int label;

    public ReviewFlowRunnerContinuation2(ReviewFlowRunner reviewFlowRunner, we.d_2 continuation) {
        super(continuation);
        this.this$0 = reviewFlowRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestReviewInfo(this);
    }
}
