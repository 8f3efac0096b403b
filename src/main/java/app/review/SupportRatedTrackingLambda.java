/*
 * Handles a support rating as a suspend block: it records a SupportRated analytics event and, for
 * low ratings, calls the review prompt's onFailure. create unboxes the rating into I$0 on a fresh
 * instance, e boxes and forwards it, and invokeSuspend does the work.
 */
package app.review;

import ru.taldebex.core.analytics.AnalyticsEvent;
import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.review.SupportRatingCollector;

import se.z_2;

public final class SupportRatedTrackingLambda extends ye.i implements gf.e_2 {
    public int I$0;
    public final SupportRatingCollector this$0;

    public SupportRatedTrackingLambda(SupportRatingCollector supportRatingCollector, we.d_2 continuation) {
        super(2, continuation);
        this.this$0 = supportRatingCollector;
    }

    @Override
    public final we.d_2 create(Object value, we.d_2 continuation) {
        SupportRatedTrackingLambda supportRatedTrackingLambda = new SupportRatedTrackingLambda(this.this$0, continuation);
        supportRatedTrackingLambda.I$0 = ((Number) value).intValue();
        return supportRatedTrackingLambda;
    }

    @Override
    public final Object e(Object value, Object continuation) {
        return ((SupportRatedTrackingLambda) create(Integer.valueOf(((Number) value).intValue()), (we.d_2) continuation)).invokeSuspend(z_2.a);
    }

    /**
     * Tracking always comes first; onFailure follows only below 4, e.g. rating 3 triggers both,
     * while rating 4 or 5 only records the event.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int rating = this.I$0;
        se.a_2.e(obj);
        SupportRatingCollector collector = this.this$0;
        ((AnalyticsTracker) collector.analytics.get()).track(new AnalyticsEvent.SupportRated(rating));
        if (rating < 4) {
            ((ReviewPrompt) collector.reviewPrompt.get()).onFailure();
        }
        return z_2.a;
    }
}
