/*
 * Server event naming a conversation that changed, with its optional inbox id.
 */
package app.cable

data class ConversationUpdated(
    val id: Long,
    val inboxId: Long?,
) : ServerEvent
