/*
 * Gson request body holding a target and an email that may be null.
 */
package ru.taldebex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class AccountDeliveryRequest(
    @SerializedName("target") val target: String,
    @SerializedName("email") val email: String?
)
