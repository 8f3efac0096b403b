package ru.taldebex.core.network.offices

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * DTO для офиса из API
 */
data class OfficeDto(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("coordinates")
    val coordinates: List<Double>? = null,
    @SerializedName("time")
    val time: JsonObject? = null // Расписание, может быть любой структурой
)
