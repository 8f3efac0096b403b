/*
 * Contact record in which every field defaults to null, so keys missing from the input decode
 * without error.
 */
package app.api.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * customAttributes holds arbitrary JSON object content with no fixed schema.
 */
@Serializable
data class ContactDto(
    val id: Long? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val identifier: String? = null,
    val customAttributes: JsonObject? = null,
)
