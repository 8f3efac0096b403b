/*
 * Like ContactCreateBody, but adds customAttributes as free-form JSON; identifier is still
 * required.
 */
package app.api.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ContactUpdateBody(
    val identifier: String,
    val identifierHash: String? = null,
    val name: String? = null,
    val avatarUrl: String? = null,
    val customAttributes: JsonObject? = null,
)
