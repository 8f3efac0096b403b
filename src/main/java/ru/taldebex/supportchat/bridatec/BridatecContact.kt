/*
 * Contact built by BridatecContactMapper: user id, optional display name and nullable attribute
 * values.
 */
package ru.taldebex.supportchat.bridatec

data class BridatecContact(
    val userId: String,
    val name: String?,
    val attributes: Map<String, String?>
)
