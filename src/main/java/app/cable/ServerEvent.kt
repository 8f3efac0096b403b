package app.cable

/**
 * An event the server broadcasts on the contact's channel, decoded from a cable frame.
 */
sealed interface ServerEvent
