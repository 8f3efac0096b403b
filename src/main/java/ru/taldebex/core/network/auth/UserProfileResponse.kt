/*
 * Gson model of a user profile reply: identity and contact fields, a list of AccountResponse
 * entries and an embedded AuthResponse token pair. Every field is nullable with a null default.
 */
package ru.taldebex.core.network.auth

import com.google.gson.annotations.SerializedName

data class UserProfileResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("account")
    val account: List<AccountResponse>? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("mobile")
    val mobile: Long? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("auth")
    val auth: AuthResponse? = null
)
