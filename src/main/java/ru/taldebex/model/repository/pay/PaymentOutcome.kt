package ru.taldebex.model.repository.pay

import ru.taldebex.core.analytics.FailureReason

/**
 * Итог платёжного шага: успех, ошибка или отказ пользователя с причиной [FailureReason].
 */
sealed interface PaymentOutcome {
    data object Success : PaymentOutcome
    data class Failure(val reason: FailureReason) : PaymentOutcome
    /**
     * Abandoned is a user refusal, kept apart from Failure though both carry a reason.
     */
    data class Abandoned(val reason: FailureReason) : PaymentOutcome
}
