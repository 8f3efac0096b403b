package ru.taldebex.model.repository.pay;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.review.ReviewPrompt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Records a payment outcome away from the caller's thread. record hands the recorder itself, the
 * transaction id and the outcome to a RecordOutcomeBlock run on the IO dispatcher. The
 * pending-payment storage, analytics tracker and review prompt are held here, reachable through
 * the instance passed to that block.
 */
public final class PaymentOutcomeRecorder {
    
    public final PendingPaymentStorage storage;
    public final AnalyticsTracker tracker;
    public final ReviewPrompt reviewPrompt;
    
    public PaymentOutcomeRecorder(final PendingPaymentStorage storage, final AnalyticsTracker tracker,
                                  final ReviewPrompt reviewPrompt) {
        this.storage = storage;
        this.tracker = tracker;
        this.reviewPrompt = reviewPrompt;
    }
    
    /*
    * записывает исход платежа в контексте IoDispatcher; результат (Boolean)
    * приходит через $completion
    * */
    public Object record(final long transactionId, final PaymentOutcome outcome,
                         final Continuation<? super Boolean> $completion) {
        // withContext suspends the caller until the block finishes, then resumes it with the
        // block's Boolean. Following the coroutine calling convention, it returns either that
        // result directly or the suspension marker.
        return BuildersKt.withContext(Dispatchers.getIO(),
                new RecordOutcomeBlock(this, transactionId, outcome), $completion);
    }
    
}
