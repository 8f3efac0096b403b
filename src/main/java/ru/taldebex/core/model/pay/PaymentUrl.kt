package ru.taldebex.core.model.pay

/**
 * Ссылка на страницу оплаты и адреса, по которым определяется исход оплаты (success/fail).
 */
data class PaymentUrl(
    val pageUrl: String,
    val success: String,
    val fail: String,
)
