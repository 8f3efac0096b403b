/*
 * Queries the SBP payment status and turns it into an SbpCheckResult, recording a PaymentOutcome
 * only for a final status. pendingOrderId supplies the sbpOrderId that check needs, and only for a
 * stored pending payment paid by SBP. Any other status, or a failed request, yields Pending.
 */
package ru.taldebex.ui.main

import app.either.Left
import app.either.Success
import ru.taldebex.core.analytics.FailureReasonMapper
import ru.taldebex.core.domain.pay.GetSbpStatusUseCase
import ru.taldebex.core.model.pay.PaymentType
import ru.taldebex.model.repository.pay.PaymentOutcome
import ru.taldebex.model.repository.pay.PaymentOutcomeRecorder
import ru.taldebex.model.repository.pay.PendingPaymentStorage
import timber.log.Timber

/**
 * Разбор ответа `getSbpStatus` и запись [PaymentOutcome] для платежа.
 */
class SbpPaymentChecker(
    private val statusUseCase: GetSbpStatusUseCase,
    private val pendingPayments: PendingPaymentStorage,
    private val outcomeRecorder: PaymentOutcomeRecorder,
    private val failureMapper: FailureReasonMapper,
) {
    suspend fun check(paymentId: Long, sbpOrderId: String): SbpCheckResult =
        when (val result = statusUseCase(paymentId, sbpOrderId)) {
            is Success -> {
                val status = result.value
                when {
                    // Success counts only when the order is also closed; a "success" status on an
                    // open order falls through to Pending and records nothing.
                    status.status == "success" && status.closed -> {
                        outcomeRecorder.record(paymentId, PaymentOutcome.Success)
                        SbpCheckResult.Succeeded
                    }
                    // "declined" becomes a Failure outcome and "expired" an Abandoned one, each
                    // with a reason that the mapper derives from the raw status string.
                    status.status == "declined" -> {
                        outcomeRecorder.record(
                            paymentId,
                            PaymentOutcome.Failure(failureMapper.fromSbpStatus(status.status)),
                        )
                        SbpCheckResult.Failed
                    }
                    status.status == "expired" -> {
                        outcomeRecorder.record(
                            paymentId,
                            PaymentOutcome.Abandoned(failureMapper.fromSbpStatus(status.status)),
                        )
                        SbpCheckResult.Abandoned
                    }
                    else -> SbpCheckResult.Pending
                }
            }
            is Left -> {
                // A failed request is logged by error class name only and reported as Pending, so
                // no outcome is recorded.
                Timber.e("getSbpStatus failed: %s", result.value::class.simpleName)
                SbpCheckResult.Pending
            }
        }

    /**
     * Возвращает sbpOrderId ожидающего платежа из [PendingPaymentStorage] или null,
     * если такого платежа нет или он не через СБП.
     */
    fun pendingOrderId(paymentId: Long): String? =
        pendingPayments.peek(paymentId)
            ?.takeIf { it.method == PaymentType.SBP }
            ?.sbpOrderId
}
