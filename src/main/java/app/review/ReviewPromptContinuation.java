/*
 * Suspended state for DefaultReviewPrompt.withStorage: invokeSuspend records the result, sets
 * label's sign bit and re-enters withStorage with two nulls and itself.
 */
package app.review;

import ru.taldebex.review.DefaultReviewPrompt;

public final class ReviewPromptContinuation extends ye.c_2 {
    public Object L$0;
    public Object result;
    public final DefaultReviewPrompt this$0;
    public int label;

    public ReviewPromptContinuation(DefaultReviewPrompt defaultReviewPrompt, we.d_2 continuation) {
        super(continuation);
        this.this$0 = defaultReviewPrompt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.withStorage(null, null, this);
    }
}
