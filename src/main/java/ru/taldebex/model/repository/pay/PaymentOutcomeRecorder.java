package ru.taldebex.model.repository.pay;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.review.ReviewPrompt;

import continuation.Completion;

import coroutines.CoroutineBuilders;
import coroutines.IoDispatcher;

/**
 * Records a payment outcome using pending-payment storage, analytics and the review prompt. The
 * body runs in RecordOutcomeBlock.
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
                         final Completion<? super Boolean> $completion) {
        // The return value is whatever withContext returns. The Boolean result reaches the caller
        // through $completion.
        return CoroutineBuilders.withContext(IoDispatcher.INSTANCE,
                new RecordOutcomeBlock(this, transactionId, outcome, null), $completion);
    }
    
}
