/*
 * Gson body that sends mobile as a JSON number, not a string.
 */
package ru.taldebex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdateUserPhoneRequest(
    @SerializedName("mobile") var mobile: Long
)
