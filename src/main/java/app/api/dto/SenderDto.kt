package app.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SenderDto(
    val id: Long? = null,
    val name: String? = null,
    val email: String? = null,
    val type: String? = null,
    val phoneNumber: String? = null,
    val thumbnail: String? = null,
    val availabilityStatus: String? = null,
    val pubsubToken: String? = null,
    val additionalAttributes: String? = null,
){
    /**
     * Only id and type are printed, so email, phone and pubsubToken never appear here.
     */
    override fun toString(): String {
        return "SenderDto(id=$id, type=$type)"
    }
}
