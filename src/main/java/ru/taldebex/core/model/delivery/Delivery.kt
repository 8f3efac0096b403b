package ru.taldebex.core.model.delivery

/** Куда включена доставка у абонента. */
data class Delivery(
    val privileged: Boolean,
    val target: DeliveryType,
    val email: String,
)
