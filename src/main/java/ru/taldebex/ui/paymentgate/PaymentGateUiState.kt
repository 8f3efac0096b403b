package ru.taldebex.ui.paymentgate

/** State of the payment gate: the page [url] and whether a page is loading. */
data class PaymentGateUiState(
    val url: String,
    val isLoading: Boolean = false,
)
