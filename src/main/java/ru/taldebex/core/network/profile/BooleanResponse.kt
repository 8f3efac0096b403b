/*
 * Gson-mapped reply holding one flag read from the JSON key "updated".
 */
package ru.taldebex.core.network.profile

import com.google.gson.annotations.SerializedName

data class BooleanResponse(
    @SerializedName("updated")
    val updated: Boolean
)
