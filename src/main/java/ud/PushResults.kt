package ud

/** A full sync was requested instead of handling the push. */
object SyncRequested {
    override fun toString(): String = "SyncRequested"
}

/** Not a chat push. */
object Ignored {
    override fun toString(): String = "Ignored"
}

/** The push shows nothing: [reason] is 0 for a dropped push and 1 for a suppressed notification. */
data class DropResult(val reason: Int)

/** The push shows nothing, but the conversation's unread list changed. */
data class UnreadUpdate(val conversationId: Long, val generation: Long, val unread: List<InboxItem>)

/** Show a notification for [payload] with the conversation's recent [unread] messages. */
data class Notify(val payload: PushPayload, val unread: List<InboxItem>, val synced: Any?, val generation: Long)

/** Whether chat notifications may be shown. */
enum class NotificationMode {
    /** No notification config is set. */
    NONE,

    /** Notifications are not permitted. */
    PERMISSION,
    ON,
}
