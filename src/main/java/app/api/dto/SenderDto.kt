package app.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SenderDto(
    val id: Long? = null,
    val name: String? = null,
    val availableName: String? = null,
    val type: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val thumbnail: String? = null,
    val avatarUrl: String? = null,
    val identifier: String? = null,
){
    /**
     * Only id and type are printed, so email, phone and identifier never appear here.
     */
    override fun toString(): String {
        return "SenderDto(id=$id, type=$type)"
    }
}
