/*
 * Gson-mapped notification record; id, message and level may each be absent, hence all nullable.
 */
package ru.taldebex.core.network.profile

import com.google.gson.annotations.SerializedName

data class NotificationDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("level")
    val level: String?
)
