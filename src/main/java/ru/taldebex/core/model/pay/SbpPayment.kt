package ru.taldebex.core.model.pay

/** Данные для оплаты через СБП. */
data class SbpPayment(
    val payload: String,
    val orderId: Int,
)
