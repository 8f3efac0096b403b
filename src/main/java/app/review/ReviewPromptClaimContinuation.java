/*
 * Suspended state for DefaultReviewPrompt's claimLocked accessor, with int, boolean and object
 * slots including a ReviewDecision. invokeSuspend records the result, sets label's sign bit and
 * re-enters the accessor with false and itself.
 */
package app.review;

import ru.taldebex.review.DefaultReviewPrompt;
import ru.taldebex.review.ReviewDecision;

public final class ReviewPromptClaimContinuation extends ye.c_2 {
    public int I$0;
    public int I$1;
    public hg.a_2 L$0;
    public ReviewDecision L$1;
    public boolean Z$0;
    public final DefaultReviewPrompt this$0;
    public Object result;
    public int label;

    public ReviewPromptClaimContinuation(DefaultReviewPrompt defaultReviewPrompt, we.d_2 continuation) {
        super(continuation);
        this.this$0 = defaultReviewPrompt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DefaultReviewPrompt._access$claimLocked(this.this$0, false, this);
    }
}
