/*
 * Gson model of a reply with one optional auth string.
 */
package ru.taldebex.core.network.auth

import com.google.gson.annotations.SerializedName

data class RecoveryPasswordResponse(
    @SerializedName("auth")
    val auth: String? = null
)
