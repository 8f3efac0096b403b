/*
 * Server event reporting a conversation's new status, with its id and optional inbox id.
 */
package app.cable

import bridatec.ConversationStatus

data class ConversationStatusChanged(
    val id: Long,
    val status: ConversationStatus,
    val inboxId: Long?,
) : ServerEvent
