package ru.taldebex.core.network.counters

import com.google.gson.annotations.SerializedName

/**
 * Один прибор учёта.
 *
 * @property current текущее показание; `null` если поле отсутствует.
 * @property previous предыдущее показание.
 */
data class CounterDto(
    @SerializedName("current") val current: CounterValueDto? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("next_verification") val nextVerification: String? = null,
    @SerializedName("oid") val oid: Int,
    /** Единица измерения прибора. */
    @SerializedName("unit") val unit: String? = "",
    @SerializedName("previous") val previous: CounterValueDto? = null,
    @SerializedName("serial") val serial: String? = null,
    @SerializedName("service") val service: ServiceDto? = null,
)
