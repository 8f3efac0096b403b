package ru.taldebex.core.network.offices

import com.google.gson.annotations.SerializedName

/**
 * DTO для ответа с офисами
 */
data class OfficesResponse(
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("offices")
    val offices: List<OfficeDto>? = null
)
