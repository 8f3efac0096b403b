package ru.taldebex.core.network.counters

import com.google.gson.annotations.SerializedName

/**
 * Ответ со списком приборов и услуг лицевого счёта.
 */
data class CountersResponseDto(
    @SerializedName("account") val account: Int,
    @SerializedName("address") val address: String? = null,
    @SerializedName("counters") val counters: List<CounterDto>? = null,
    @SerializedName("services") val services: List<ServiceDto>? = null,
)
