/*
 * Gson model of a reply holding a single confirmed flag.
 */
package ru.taldebex.core.network.auth

import com.google.gson.annotations.SerializedName

data class ConfirmResponse(
    @SerializedName("confirmed")
    val confirmed: Boolean
)
