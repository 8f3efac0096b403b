/*
 * Server status with four optional string fields, each defaulting to null.
 */
package app.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServerInfoDto(
    val version: String? = null,
    val timestamp: String? = null,
    val queueServices: String? = null,
    val dataServices: String? = null,
)
