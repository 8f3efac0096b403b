/*
 * Server event carrying a newly created message and an optional echo id.
 */
package app.cable

import app.api.dto.MessageDto

data class MessageCreated(val dto: MessageDto, val echoId: String?) : ServerEvent
