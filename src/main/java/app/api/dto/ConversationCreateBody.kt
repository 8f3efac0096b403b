/*
 * Request body whose only field, customAttributes, is optional free-form JSON.
 */
package app.api.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ConversationCreateBody(
    val customAttributes: JsonObject? = null,
)
