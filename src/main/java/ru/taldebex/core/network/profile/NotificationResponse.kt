/*
 * Gson-mapped counts of notifications added and removed, read as integers.
 */
package ru.taldebex.core.network.profile

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("added")
    val added: Int,
    @SerializedName("removed")
    val removed: Int,
)
