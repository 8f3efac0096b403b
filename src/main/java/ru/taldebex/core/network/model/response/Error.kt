/*
 * Gson-mapped error body with an optional message and description.
 */
package ru.taldebex.core.network.model.response

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("description")
    val description: String? = null,
)
