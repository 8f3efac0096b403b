/*
 * Gson envelope holding an optional payload of type T, a "status" flag and an optional error.
 */
package ru.taldebex.core.network.model.response

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("status")
    val status_code: Boolean = false,
    @SerializedName("error")
    val error: Error? = null
) {
    /**
     * Reads only the status flag; data and error are not consulted.
     */
    fun isSuccess(): Boolean {
        return status_code
    }
}
