package ru.taldebex.core.network.pay

import com.google.gson.annotations.SerializedName

/**
 * DTO для ответа от API при попытке оплаты через СБП
 */
data class SbpPaymentDto(
    @SerializedName("payload")
    val payload: String? = null,
    @SerializedName("order")
    val order: Int
)
