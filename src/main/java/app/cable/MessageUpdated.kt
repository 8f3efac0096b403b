/*
 * Server event carrying the updated form of a message as a MessageDto.
 */
package app.cable

import app.api.dto.MessageDto

data class MessageUpdated(val dto: MessageDto) : ServerEvent
