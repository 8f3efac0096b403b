/*
 * Bundles many small, unrelated transforms behind one function object whose integer mode picks the
 * branch taken on each call. Some branches return a copy of a UI state with flags changed, some
 * read every row of a table into a list of entities, two change or delete rows, and one formats a
 * schedule label. The argument is cast to whatever type the chosen branch expects, so each mode
 * must be paired with its matching input or the call throws ClassCastException. Instances hold
 * nothing beyond the mode, so one instance can be reused.
 */
package app.actions

import app.db.entity.ContactAttributeEntity
import app.db.entity.ConversationEntity
import app.db.entity.HandledCommandEntity
import app.db.entity.PendingMessageEntity
import com.google.android.gms.internal.measurement.f5_2
import d8.h_2
import m2.k_2
import m2.v_2
import ru.taldebex.core.data.offices.mapper.OfficeMapper
import ru.taldebex.core.logger.LogRedactor
import ru.taldebex.ui.addaccount.AddAccountUiState
import ru.taldebex.ui.app.LaunchPhase
import ru.taldebex.ui.app.LaunchUiState
import ru.taldebex.ui.authlaunch.AuthLaunchUiState
import v5.a_2

/**
 * The mode is fixed at construction and read on every invoke; values with no branch fall through
 * to Unit.
 */
class ActionDispatcher(val mode: Int) : (Any?) -> Any? {

    /**
     * Building from an OfficeMapper always yields the schedule formatter of mode 17; the mapper
     * itself is not kept.
     */
    constructor(mapper: OfficeMapper) : this(17)

    /**
     * Each branch is an expression, so its last value is the result; branches run only for their
     * effects return Unit.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        // Modes 0, 16 and 18 run the same call on the argument and return Unit.
        0 -> {
            v_2.a(value as k_2)
            Unit
        }
        // Modes 1 to 3 change only the submitting flag, and 2 and 3 give identical results.
        1 -> (value as AddAccountUiState).copy(submitting = true)
        2 -> (value as AddAccountUiState).copy(submitting = false)
        3 -> (value as AddAccountUiState).copy(submitting = false)
        4 -> Unit
        5 -> LogRedactor.redact(value as String)
        // Modes 6 and 7 both return the pair's second element cast to String and ignore the first.
        6 -> (value as Pair<*, *>).second as String
        7 -> (value as Pair<*, *>).second as String
        8 -> (value as LaunchUiState).copy(phase = LaunchPhase.Done)
        // Rows come back sorted by key, and each column position is looked up by name once before
        // the loop, not per row.
        9 -> (value as a_2).U("SELECT * FROM contact_attributes ORDER BY key").use { cursor ->
            val keyIdx = h_2.s(cursor, "key")
            val jsonIdx = h_2.s(cursor, "valueJson")
            val versionIdx = h_2.s(cursor, "version")
            val stateIdx = h_2.s(cursor, "state")
            // One entity is appended per row; if no rows come back, the result is an empty list,
            // not null.
            val result = ArrayList<ContactAttributeEntity>()
            while (cursor.N()) {
                result += ContactAttributeEntity(
                    key = cursor.l(keyIdx),
                    valueJson = cursor.l(jsonIdx),
                    version = cursor.getLong(versionIdx),
                    state = cursor.l(stateIdx),
                )
            }
            result
        }
        // Ordered by messageId ascending, so the list follows message ids rather than the time
        // held in at.
        10 -> (value as a_2).U("SELECT * FROM handled_commands ORDER BY messageId ASC").use { cursor ->
            val idIdx = h_2.s(cursor, "messageId")
            val decisionIdx = h_2.s(cursor, "decision")
            val atIdx = h_2.s(cursor, "at")
            val result = ArrayList<HandledCommandEntity>()
            while (cursor.N()) {
                result += HandledCommandEntity(
                    messageId = cursor.getLong(idIdx),
                    decision = cursor.l(decisionIdx),
                    at = cursor.getLong(atIdx),
                )
            }
            result
        }
        11 -> (value as a_2).U(
            "SELECT messageId FROM handled_commands WHERE decision = 'PENDING' ORDER BY messageId ASC"
        ).use { cursor ->
            val result = ArrayList<Long>()
            while (cursor.N()) {
                // Only messageId is selected, so it is read from position 0 with no lookup by
                // name.
                result += cursor.getLong(0)
            }
            result
        }
        // Newest activity comes first; all three timestamps are read as plain longs, so none is
        // ever null in the entity.
        12 -> (value as a_2).U("SELECT * FROM conversations ORDER BY lastActivityAt DESC").use { cursor ->
            val idIdx = h_2.s(cursor, "id")
            val inboxIdx = h_2.s(cursor, "inboxId")
            val statusIdx = h_2.s(cursor, "status")
            val contactIdx = h_2.s(cursor, "contactLastSeenAt")
            val agentIdx = h_2.s(cursor, "agentLastSeenAt")
            val activityIdx = h_2.s(cursor, "lastActivityAt")
            val result = ArrayList<ConversationEntity>()
            while (cursor.N()) {
                result += ConversationEntity(
                    id = cursor.getLong(idIdx),
                    inboxId = cursor.getLong(inboxIdx),
                    status = cursor.l(statusIdx),
                    contactLastSeenAt = cursor.getLong(contactIdx),
                    agentLastSeenAt = cursor.getLong(agentIdx),
                    lastActivityAt = cursor.getLong(activityIdx),
                )
            }
            result
        }
        // Every row in state QUEUED is moved to FAILED; rows in any other state are untouched.
        13 -> (value as a_2).U(
            "UPDATE pending_messages SET state = 'FAILED' WHERE state = 'QUEUED'"
        ).use { cursor ->
            cursor.N()
            f5_2.v(value)
        }
        // Sorting by createdAt and then echoId gives a fixed order even when two messages share a
        // creation time.
        14 -> (value as a_2).U(
            "SELECT * FROM pending_messages ORDER BY createdAt ASC, echoId ASC"
        ).use { cursor ->
            val echoIdx = h_2.s(cursor, "echoId")
            val convIdx = h_2.s(cursor, "conversationId")
            val contentIdx = h_2.s(cursor, "content")
            val pathIdx = h_2.s(cursor, "attachmentPath")
            val mimeIdx = h_2.s(cursor, "attachmentMime")
            val kindIdx = h_2.s(cursor, "kind")
            val stateIdx = h_2.s(cursor, "state")
            val createdIdx = h_2.s(cursor, "createdAt")
            val attrIdx = h_2.s(cursor, "conversationAttributes")
            val postedIdx = h_2.s(cursor, "posted")
            val result = ArrayList<PendingMessageEntity>()
            while (cursor.N()) {
                result += PendingMessageEntity(
                    echoId = cursor.l(echoIdx),
                    conversationId = if (cursor.isNull(convIdx)) null else cursor.getLong(convIdx),
                    content = if (cursor.isNull(contentIdx)) null else cursor.l(contentIdx),
                    attachmentPath = if (cursor.isNull(pathIdx)) null else cursor.l(pathIdx),
                    attachmentMime = if (cursor.isNull(mimeIdx)) null else cursor.l(mimeIdx),
                    kind = cursor.l(kindIdx),
                    state = cursor.l(stateIdx),
                    createdAt = cursor.getLong(createdIdx),
                    conversationAttributes = if (cursor.isNull(attrIdx)) null else cursor.l(attrIdx),
                    posted = cursor.getLong(postedIdx).toInt() != 0,
                )
            }
            result
        }
        // The subquery ranks rows by shownAt and then messageId, both descending, so the rows past
        // the limit, which are deleted, are the oldest.
        15 -> (value as a_2).U(
            "DELETE FROM shown_push_messages WHERE messageId NOT IN (SELECT messageId FROM shown_push_messages ORDER BY shownAt DESC, messageId DESC LIMIT ?)"
        ).use { cursor ->
            cursor.e(200L, 1)
            cursor.N()
            Unit
        }
        16 -> {
            v_2.a(value as k_2)
            Unit
        }
        17 -> {
            // Formats "label: start-end", adding the lunch break when two time ranges are given.
            val pair = value as Pair<*, *>
            val teacherName = pair.first as String
            val scheduleList = pair.second as List<*>

            // With two or more ranges, the first range's end becomes the lunch start instead of
            // the overall end.
            val hasMultipleDays = scheduleList.size > 1

            var allStartTime: String? = null
            var allEndTime: String? = null
            var lunchStart: String? = null
            var lunchEnd: String? = null

            // Only the first two entries are read; a third or later range is ignored.
            for ((index, day) in scheduleList.take(2).withIndex()) {
                // A null entry gives null parts and is skipped, and a string with extra hyphens
                // uses only its first two pieces.
                val parts = (day as String?)?.split("-")
                if (parts != null && parts.size >= 2) {
                    if (index == 0) {
                        allStartTime = parts[0]
                        if (hasMultipleDays) {
                            lunchStart = parts[1]
                        } else {
                            allEndTime = parts[1]
                        }
                    } else {
                        // The second range supplies the overall end and the lunch end, so
                        // ["09:00-13:00", "14:00-18:00"] gives "09:00-18:00, обед: 13:00-14:00"
                        // after the label.
                        allEndTime = parts[1]
                        lunchEnd = parts[0]
                    }
                }
            }

            // With a single range such as "09:00-18:00", the lunch fields stay null and the plain
            // form "label: 09:00-18:00" is returned.
            if (allStartTime != null && allEndTime != null) {
                if (lunchStart != null && lunchEnd != null) {
                    "$teacherName: $allStartTime-$allEndTime, обед: $lunchStart-$lunchEnd"
                } else {
                    "$teacherName: $allStartTime-$allEndTime"
                }
            } else {
                // An empty list, or a missing or malformed range that leaves start or end unset,
                // yields the bare label.
                teacherName
            }
        }
        18 -> {
            v_2.a(value as k_2)
            Unit
        }
        // Modes 19 to 27 each return a copy of the auth launch state with only the named fields
        // changed, and modes 23 and 25 give identical results.
        19 -> (value as AuthLaunchUiState).copy(loading = true)
        20 -> (value as AuthLaunchUiState).copy(codeSent = true, showHint = false, expanded = false)
        21 -> (value as AuthLaunchUiState).copy(version = "v2.9.26")
        22 -> (value as AuthLaunchUiState).copy(showHint = false, expanded = false)
        23 -> (value as AuthLaunchUiState).copy(loading = false)
        24 -> (value as AuthLaunchUiState).copy(showHint = true)
        25 -> (value as AuthLaunchUiState).copy(loading = false)
        26 -> (value as AuthLaunchUiState).copy(codeSent = false)
        27 -> (value as AuthLaunchUiState).copy(codeSent = false, expanded = true)
        // Modes 4 and 28, like any unknown mode, do nothing and return Unit.
        28 -> Unit
        else -> Unit
    }
}
