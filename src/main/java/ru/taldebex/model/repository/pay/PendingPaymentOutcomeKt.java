package ru.taldebex.model.repository.pay;

import ru.taldebex.core.analytics.AnalyticsEvent;
import ru.taldebex.core.analytics.FailureReason;

public final class PendingPaymentOutcomeKt {
    
    /*
    * событие аналитики об исходе сохранённого ожидающего платежа: при успехе —
    * PaymentSucceeded с данными платежа, иначе PaymentFailed с переданной причиной
    * */
    public static AnalyticsEvent toOutcomeEvent(final PendingPayment pending,
                                                final boolean succeeded, final FailureReason reason) {
        // reason is read only on failure, so callers may pass anything on success. The failure
        // event carries no penalties or balance status.
        return succeeded ?
                new AnalyticsEvent.PaymentSucceeded(pending.getTransactionId(), pending.getAmount(),
                pending.getPenalties(), pending.getMethod(),
                pending.getBalanceStatus(), pending.getPenaltiesDefault()): new AnalyticsEvent.PaymentFailed(
                pending.getTransactionId(), pending.getAmount(), pending.getMethod(),reason);
    }
    
}
