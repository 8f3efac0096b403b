package ru.taldebex.core.network.counters

import com.google.gson.annotations.SerializedName

/**
 * Услуга, к которой привязан прибор.
 *
 * @property consumption потребление по услуге.
 */
data class ServiceDto(
    @SerializedName("consumption") val consumption: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("oid") val oid: Int,
)
