/*
 * Turns a push payload map into one result: ignored, full sync, dropped, unread update, suppressed
 * or notify. processPush parses with parsePayload and answers malformed records with
 * handleWhenTimeIsUp. It then filters by session, inbox, contact and duplicate, schedules a
 * conversation sync and rechecks the sequence afterwards. Finally it asks MessageRepository for
 * the stored message state, the contact's last-seen value and five recent items to decide. Results
 * are typed Any, so callers must check their type.
 */
package ud

import app.chat.logging.LogCategory
import app.chat.logging.Logger
import bridatec.LogLevel
import app.session2.SequenceTracker
import app.session2.Session
import sync.SyncScheduler

class PushNotificationHandler(
    private val inboxId: Long,
    private val sessionProvider: () -> Session?,
    private val sequenceTracker: SequenceTracker,
    private val repository: MessageRepository,
    private val delayer: SyncScheduler,
    private val isOnScreen: () -> Boolean,
    private val notificationMode: () -> NotificationMode,
    private val sleepHook: () -> Unit,
) {

    /** Schedules a full sync when a session exists. */
    suspend fun handleWhenTimeIsUp(): Any {
        if (sessionProvider() != null) {
            sleepHook()
            // Unlike processPush, this passes null instead of a conversation id.
            delayer.schedule(null, 4000L)
        }
        return SyncRequested
    }

    /** Parses a push, drops it when it doesn't apply, otherwise decides whether to notify. */
    suspend fun processPush(payload: Map<String, String?>): Any {
        // Null only when cw_v is missing, not a number or below 1; such pushes get no sync at all.
        val parsed = parsePayload(payload) ?: return Ignored

        val pushPayload = when (parsed) {
            is MissingKey -> {
                logPush(LogLevel.WARN) { "invalid key=" + parsed.key }
                return handleWhenTimeIsUp()
            }
            is InvalidRecord -> {
                logPush(LogLevel.INFO) { "unknown type v=${parsed.version}" }
                return handleWhenTimeIsUp()
            }
            is PushPayload -> parsed
            else -> throw NoWhenBranchMatchedException()
        }

        val session = sessionProvider() ?: return logDrop("noSession", pushPayload)
        if (pushPayload.inboxId != inboxId) return logDrop("otherInbox", pushPayload)
        if (pushPayload.contactId != session.contactId) return logDrop("otherContact", pushPayload)
        // The duplicate check asks the repository's attachmentStore, not the message cache.
        if (repository.attachmentStore.hasMessage(pushPayload.messageId)) return logDrop("duplicate", pushPayload)

        // The sequence is read before the sync so that matchesSeq afterwards can tell whether the
        // session changed meanwhile.
        val generation = sequenceTracker.lastSeq
        sleepHook()
        val synced = delayer.schedule(pushPayload.conversationId, 4000L)

        // The session may have changed while syncing.
        if (!sequenceTracker.matchesSeq(generation) || sessionProvider()?.contactId != pushPayload.contactId) {
            return logDrop("noSession", pushPayload)
        }

        val conversationId = pushPayload.conversationId
        val readState = repository.fetchReadState(pushPayload.messageId)
        val lastSeenAt = repository.fetchLatestMessageId(conversationId)
        val unread = repository.fetchAttachments(conversationId, 5)

        // Starts as "read", so a stored deleted message keeps that reason. A stored message that
        // isn't incoming becomes "notReply". Otherwise the reason is cleared when there is no
        // last-seen value, or when the created time is later. For example, with nothing stored,
        // payload time 500 and last-seen 400, the reason is cleared and the push moves on to the
        // notify checks; with last-seen 500 it stays "read".
        var reason: String? = "read"
        if (readState == null || !readState.isDeleted) {
            if (readState != null && !readState.isIncoming) {
                reason = "notReply"
            } else if (lastSeenAt == null ||
                (if (readState != null) readState.createdAt else pushPayload.createdAt) > lastSeenAt
            ) {
                reason = null
            }
        }
        if (reason != null) {
            logPush(LogLevel.INFO) {
                "drop($reason) conv=$conversationId msg=${pushPayload.messageId} unread=${unread.size}"
            }
            // A message judged read or not a reply still returns the refreshed unread list, not a
            // drop.
            return UnreadUpdate(conversationId, generation, unread)
        }

        // Being on screen takes precedence over the notification mode.
        val suppressReason = if (isOnScreen()) {
            "onScreen"
        } else {
            when (notificationMode()) {
                NotificationMode.NONE -> "noConfig"
                NotificationMode.PERMISSION -> "permission"
                NotificationMode.ON -> null
            }
        }
        if (suppressReason != null) {
            logPush(LogLevel.INFO) { "suppress($suppressReason) conv=$conversationId msg=${pushPayload.messageId}" }
            // DropResult(1) marks suppression, as opposed to DropResult(0) from logDrop.
            return DropResult(1)
        }
        return Notify(pushPayload, unread, synced, generation)
    }

    /** Reads the v1 record; null when there is no valid version. */
    private fun parsePayload(values: Map<String, String?>): Any? {
        // Whitespace is trimmed, so " 2 " gives version 2, while "0" gives null.
        val version = values["cw_v"]?.trim()?.toIntOrNull()?.takeIf { it >= 1 } ?: return null

        val type = values["cw_type"]?.trim()
        if (type.isNullOrEmpty()) return MissingKey("cw_type")
        // A known version with another type gives InvalidRecord, and processPush answers it with a
        // full sync.
        if (type != "message") return InvalidRecord(version)

        val inbox = parseId("cw_inbox_id", values) ?: return MissingKey("cw_inbox_id")
        val contact = parseId("cw_contact_id", values) ?: return MissingKey("cw_contact_id")
        val conversation = parseId("cw_conversation_id", values) ?: return MissingKey("cw_conversation_id")
        val message = parseId("cw_message_id", values) ?: return MissingKey("cw_message_id")
        // Must be a non-negative long; "-5" counts as missing.
        val createdAt = values["cw_created_at"]?.trim()?.toLongOrNull()?.takeIf { it >= 0L }
            ?: return MissingKey("cw_created_at")

        // A blank preview becomes null. For 150 characters with a high surrogate at index 99, only
        // 99 are kept.
        val preview = values["cw_preview"]?.trim()?.takeIf { it.isNotEmpty() }?.let {
            // At most 100 chars, never splitting a surrogate pair.
            if (it.length > 100) it.substring(0, if (Character.isHighSurrogate(it[99])) 99 else 100) else it
        }
        return PushPayload(inbox, contact, conversation, message, createdAt, preview)
    }

    companion object {
        /** Logs a dropped push and returns the drop result. */
        fun logDrop(reason: String, payload: PushPayload): DropResult {
            logPush(LogLevel.INFO) { "drop($reason) conv=${payload.conversationId} msg=${payload.messageId}" }
            return DropResult(0)
        }
    }
}

/** Logs to the push category; if building the message fails, a placeholder is logged. */
private inline fun logPush(level: LogLevel, message: () -> String) {
    // The message lambda is only run when the level is loggable.
    if (Logger.isLoggable(level)) {
        var text = "<log message failed>"
        try {
            // Any exception from building the text is swallowed, so logging never breaks push
            // handling.
            text = message()
        } catch (e: Exception) {
        }
        Logger.log(level, LogCategory.PUSH, null, text)
    }
}
