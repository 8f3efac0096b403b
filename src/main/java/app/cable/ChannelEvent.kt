/*
 * Holds one channel broadcast: its event name, JSON data object and optional subscription
 * identifier.
 */
package app.cable

import kotlinx.serialization.json.JsonObject

data class ChannelEvent(
    val name: String,
    val data: JsonObject,
    val identifier: String?,
) {
    override fun toString(): String = "Event(name=$name, data=$data, identifier=$identifier)"
}
