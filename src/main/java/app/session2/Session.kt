/*
 * Serializable record of one signed-in session: owner, tokens, device and contact identifiers.
 */
package app.session2

import kotlinx.serialization.Serializable

@Serializable
data class Session(
    val ownerId: String,
    val accessToken: String,
    val refreshToken: String,
    val deviceId: String,
    val contactId: Long
) {
    /**
     * Only contactId is printed, so tokens and other identifiers never appear in string form.
     */
    override fun toString(): String = "Session(contactId=$contactId)"
}
