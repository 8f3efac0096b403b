package ru.taldebex.core.network.counters

import com.google.gson.annotations.SerializedName

/**
 * Пара (дата, значение) — текущее или предыдущее показание.
 */
data class CounterValueDto(
    @SerializedName("date") val date: String? = null,
    @SerializedName("value") val value: String? = null,
)
