package ru.taldebex.model.repository.pay

import kotlinx.coroutines.CoroutineScope
import ru.taldebex.core.analytics.FailureReason
import ru.taldebex.review.ReviewTrigger

/**
 * Body of [PaymentOutcomeRecorder.record]: takes the pending payment stored for [oid], reports its
 * outcome to analytics and, on success, counts it for the review prompt. The result is true when a
 * pending payment was found and recorded.
 */
class RecordOutcomeBlock(
    private val recorder: PaymentOutcomeRecorder,
    private val oid: Long,
    private val outcome: PaymentOutcome,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Only a payment started in this app has a stored record; consume removes it, so one
        // outcome is recorded once.
        val pending = recorder.storage.consume(oid) ?: return false
        val succeeded = outcome is PaymentOutcome.Success
        // The reason is read only for a failed or abandoned payment.
        val reason = when (outcome) {
            is PaymentOutcome.Failure -> outcome.reason
            is PaymentOutcome.Abandoned -> outcome.reason
            PaymentOutcome.Success -> FailureReason.UNKNOWN
        }
        recorder.tracker.track(PendingPaymentOutcomeKt.toOutcomeEvent(pending, succeeded, reason))
        if (succeeded) {
            recorder.reviewPrompt.onSuccess(ReviewTrigger.PAYMENT)
        }
        return true
    }
}
