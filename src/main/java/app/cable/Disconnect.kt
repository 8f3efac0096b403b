/*
 * Server request to disconnect, with an optional reason and a flag saying whether to reconnect.
 */
package app.cable

data class Disconnect(val reason: String?, val reconnect: Boolean)
