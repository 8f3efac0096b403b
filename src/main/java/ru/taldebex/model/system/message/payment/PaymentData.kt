package ru.taldebex.model.system.message.payment

/** Outcome of a payment: [result] is true when it went through. */
data class PaymentData(val result: Boolean)
