/*
 * Gson body holding a mutable target and an optional code that defaults to null.
 */
package ru.taldebex.core.network.model.request

import com.google.gson.annotations.SerializedName

class RecoveryPasswordRequest(
    @SerializedName("target") var target: String,
    @SerializedName("code") var code: String? = null
)
