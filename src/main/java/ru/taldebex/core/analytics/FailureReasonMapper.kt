package ru.taldebex.core.analytics

import ru.taldebex.core.common.Mapper
import ru.taldebex.core.model.DefaultError

/**
 * Доменная ошибка [DefaultError] -> фиксированный [FailureReason], исчерпывающий `when`
 * по всем веткам sealed, без catch-all `else`.
 *
 * `fromSbpStatus` отображает терминальный статус SBP-платежа в [FailureReason].
 */
class FailureReasonMapper : Mapper<DefaultError, FailureReason> {
    /**
     * No else branch: a new DefaultError subtype stops compilation here until it is mapped.
     */
    override fun map(source: DefaultError): FailureReason =
        when (source) {
            is DefaultError.Network -> FailureReason.NETWORK
            is DefaultError.Storage -> FailureReason.UNKNOWN
            is DefaultError.Server -> FailureReason.SERVER
            is DefaultError.Message -> FailureReason.SERVER
            // Unauthorized and Unknown are matched by equality, not by type.
            DefaultError.Unauthorized -> FailureReason.AUTH
            is DefaultError.BadResponse -> FailureReason.BAD_RESPONSE
            DefaultError.Unknown -> FailureReason.UNKNOWN
        }

    /** Терминальный статус SBP-платежа -> [FailureReason]. */
    fun fromSbpStatus(status: String): FailureReason =
        when (status) {
            // Matching is exact and case-sensitive. Any other status, including SBP_SUCCESS,
            // yields UNKNOWN.
            SBP_DECLINED -> FailureReason.DECLINED
            SBP_EXPIRED -> FailureReason.EXPIRED
            else -> FailureReason.UNKNOWN
        }

    companion object {
        /** Значения статуса SBP-платежа. */
        const val SBP_DECLINED = "declined"
        const val SBP_EXPIRED = "expired"
        const val SBP_SUCCESS = "success"
    }
}
