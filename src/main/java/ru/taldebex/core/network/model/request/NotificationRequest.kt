/*
 * Gson body with a target, device token and user token. If no action is given, it defaults to
 * "add".
 */
package ru.taldebex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class NotificationRequest(
    @SerializedName("action") val action: String = "add",
    @SerializedName("target") val target: String,
    @SerializedName("device_token") val token: String,
    @SerializedName("user_token") val authToken: String
)
