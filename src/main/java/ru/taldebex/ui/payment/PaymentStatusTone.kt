package ru.taldebex.ui.payment

/** Colour tone of a status line under the payment form. */
enum class PaymentStatusTone {
    Neutral,
    Ok,
    Warning,
}
