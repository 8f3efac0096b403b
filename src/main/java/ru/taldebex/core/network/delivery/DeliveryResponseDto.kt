/*
 * Holds a delivery response deserialized by Gson: a required privileged flag plus optional target
 * and email strings.
 */
package ru.taldebex.core.network.delivery

import com.google.gson.annotations.SerializedName

data class DeliveryResponseDto(
    @SerializedName("privileged")
    val privileged: Boolean,
    @SerializedName("target")
    val target: String? = null,
    @SerializedName("email")
    val email: String? = null,
)
