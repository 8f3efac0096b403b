/*
 * Gson model of a token pair with its expired value; MainAuthenticator reads refreshed tokens from
 * it.
 */
package ru.taldebex.core.network.auth

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("expired")
    val expired: Int
)
