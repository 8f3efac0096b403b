/*
 * Gson model of one account entry in the user profile reply; only oid is declared non-nullable,
 * and every other field may be null.
 */
package ru.taldebex.core.network.auth

import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @SerializedName("oid")
    val oid: Long,
    @SerializedName("address")
    val address: String?,
    @SerializedName("duty")
    val duty: Double?,
    @SerializedName("privileged")
    val privileged: Boolean?,
    @SerializedName("delivery")
    val delivery: String?,
    @SerializedName("email")
    val email: String?
)
