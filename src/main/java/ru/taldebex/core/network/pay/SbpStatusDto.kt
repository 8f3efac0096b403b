package ru.taldebex.core.network.pay

import com.google.gson.annotations.SerializedName

/**
 * DTO для ответа от API проверки статуса оплаты через СБП
 */
data class SbpStatusDto(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("closed")
    val closed: Boolean
)
