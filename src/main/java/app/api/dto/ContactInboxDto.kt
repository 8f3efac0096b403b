/*
 * Pairs sourceId and pubsubToken with contact fields; all are nullable and default to null.
 */
package app.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContactInboxDto(
    val sourceId: String? = null,
    val pubsubToken: String? = null,
    val id: Long? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
)
