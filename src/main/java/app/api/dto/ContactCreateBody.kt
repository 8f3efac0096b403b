/*
 * Request body where identifier is required and the other fields default to null.
 */
package app.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContactCreateBody(
    val identifier: String,
    val identifierHash: String? = null,
    val name: String? = null,
    val avatarUrl: String? = null,
)
