/*
 * Lists the one-off events the payment flow can send to the screen: opening a page in Custom Tabs
 * with success and fail values, reporting the payment outcome, showing the method choice, or
 * showing an error text.
 */
package ru.taldebex.ui.payment

import ru.taldebex.core.text.TextResource

sealed interface PaymentSideEffect {
    data class OpenCustomTabs(
        val pageUrl: String,
        val success: String,
        val fail: String,
    ) : PaymentSideEffect

    data object ShowPaymentAccepted : PaymentSideEffect
    data object ShowPaymentFailed : PaymentSideEffect
    data object ShowPaymentMethods : PaymentSideEffect
    data class ShowError(val text: TextResource) : PaymentSideEffect
}
