package ru.taldebex.core.network.pay

import com.google.gson.annotations.SerializedName

/**
 * DTO для ответа от API при попытке оплаты
 */
data class PaymentResponseDto(
    @SerializedName("pageUrl")
    val pageUrl: String? = null,
    @SerializedName("success")
    val success: String? = null,
    @SerializedName("fail")
    val fail: String? = null
)
