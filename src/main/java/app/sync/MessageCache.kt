/*
 * Stores synced messages, their attachments, conversation rows and per-conversation watermarks in
 * a Room database, and bulk-loads attachment and echo rows for sets of message ids. The write
 * paths all go through insertMessages, deleteAttachments and insertAttachments, then move
 * conversation state forward. syncWindow and groupByTimestamp finish with raiseWatermark, which
 * only ever raises a stored value. Each performSuspending call runs as its own transaction, so a
 * multi-step method is not atomic unless it is wrapped, as insertMessage does for updateMessage.
 * The two loaders fill a LongSparseArray keyed by message id that the caller supplies, using one
 * IN query per batch.
 */
package app.sync

import app.actions.ActionHandler
import app.database.QueryTask
import app.db.EntityAdapter
import app.db.entity.AttachmentEntity
import app.db.entity.ConversationEntity
import app.db.entity.MessageEchoEntity
import app.db.entity.MessageEntity
import app.db.entity.WatermarkEntity
import app.lastseen.LambdaDispatcher
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.internal.measurement.k4_2

/**
 * Holds no rows itself; all state lives in the database passed in, and every method reads or
 * writes it through Room's performSuspending.
 */
class MessageCache(context: RoomDatabase) {

    val context: RoomDatabase = context
    val backfillQueue    = EntityAdapter(InsertBinding(3), 22, UpdateBinding(1))
    val backwardTipQueue = EntityAdapter(InsertBinding(4), 22, UpdateBinding(2))
    val forwardQueue     = EntityAdapter(InsertBinding(5), 22, UpdateBinding(3))
    val backwardQueue    = EntityAdapter(InsertBinding(6), 22, UpdateBinding(4))
    val catchupQueue     = EntityAdapter(InsertBinding(7), 22, UpdateBinding(0))

    /**
     * Messages are stored first. deleteAttachments then runs for every written id before the new
     * attachment list goes in. After that the conversation gets the newest createdAt and the
     * watermark is raised, each step as a separate transaction.
     */
    suspend fun syncWindow(
        conversationId: Long,
        writes: List<MessageEntity>,
        attachments: List<AttachmentEntity>,
        watermarkTop: Long?,
    ) {
        insertMessages(writes)
        writes.forEach { deleteAttachments(it.id) }
        insertAttachments(attachments)
        // Example: createdAt values 100, 250 and 180 give 250. An empty writes list gives null, so
        // the EntityUpdater step is skipped.
        val maxCreatedAt = writes.maxOfOrNull { it.createdAt }
        if (maxCreatedAt != null) performSuspending(context, false, true, EntityUpdater(1, maxCreatedAt, conversationId))
        // A null watermarkTop leaves the watermark alone; otherwise raiseWatermark decides whether
        // it moves.
        if (watermarkTop != null) raiseWatermark(conversationId, watermarkTop)
    }

    /**
     * Runs the same sequence for a single message but is not atomic on its own; insertMessage runs
     * it inside one transaction.
     */
    suspend fun updateMessage(
        message: MessageEntity,
        attachments: List<AttachmentEntity>,
        echoId: String?,
    ) {
        insertMessages(listOf(message))
        deleteAttachments(message.id)
        insertAttachments(attachments)
        performSuspending(context, false, true, EntityUpdater(1, message.createdAt, message.conversationId))
        // With a non-null echoId, a MessageEchoEntity pairing the message id with it is written,
        // and then ActionHandler runs with that echo id. With null, both steps are skipped.
        echoId?.let { incomingEchoId ->
            val echoEntity = MessageEchoEntity(messageId = message.id, echoId = incomingEchoId)
            performSuspending(context, false, true, LambdaDispatcher(this, 8, echoEntity))
            performSuspending(context, false, true, ActionHandler(incomingEchoId, 2))
        }
    }

    /**
     * Runs six write queries keyed by keepId in the listed order, each in its own transaction, so
     * a failure partway leaves the earlier ones committed.
     */
    suspend fun pruneOldest(keepId: Long) {
        performSuspending(context, false, true, QueryTask(keepId, 15))
        performSuspending(context, false, true, QueryTask(keepId, 14))
        performSuspending(context, false, true, QueryTask(keepId, 5))
        performSuspending(context, false, true, QueryTask(keepId, 8))
        performSuspending(context, false, true, QueryTask(keepId, 6))
        performSuspending(context, false, true, QueryTask(keepId, 7))
    }

    suspend fun groupByTimestamp(
        conversations: List<ConversationEntity>,
        messages: List<MessageEntity>,
        attachments: List<AttachmentEntity>,
    ) {
        // Raise lastActivityAt to the newest value already cached for each conversation
        val resolved = conversations.map { conv ->
            val cachedMax = performSuspending(context, true, false, QueryTask(conv.id, 11)) as Long?
            if (cachedMax != null) conv.copy(lastActivityAt = maxOf(cachedMax, conv.lastActivityAt)) else conv
        }
        // The adjusted conversations are inserted, not the inputs. Example: a cached 500 and a
        // lastActivityAt of 300 store 500, while no cached value keeps the conversation as given.
        performSuspending(context, false, true, EntityInsertRunner(this, resolved, 1))
        insertMessages(messages)
        messages.forEach { deleteAttachments(it.id) }
        insertAttachments(attachments)

        // Each conversation's highest message id in this batch becomes its candidate watermark;
        // conversations with no messages here are not touched.
        val byConv = messages.groupBy { it.conversationId }
        byConv.forEach { (convId, convMessages) ->
            var resultId = convMessages.first().id
            // Example: ids 7, 12 and 9 give 12. first() cannot throw, because groupBy only creates
            // groups with at least one element.
            convMessages.forEach { m ->
                if (resultId < m.id) {
                    resultId = m.id
                }
            }
            raiseWatermark(convId, resultId)
        }
    }

    // Fills each requested message id with the attachment rows that belong to it.
    fun loadAttachments(db: SQLiteConnection, resultMap: LongSparseArray<MutableList<AttachmentEntity>>) {
        // An empty map returns before any statement is prepared.
        if (resultMap.size() == 0) return
        // 999 is SQLite's traditional host-parameter limit. Larger maps are handed to k4_2.x with
        // a callback that re-enters this method, and nothing is queried at this level.
        if (resultMap.size() > 999) {
            k4_2.x(resultMap, true) { chunk -> loadAttachments(db, chunk) }
            return
        }

        // One placeholder per key: for 3 keys the clause ends IN (?,?,?).
        val sql = buildString {
            append("SELECT `id`,`messageId`,`fileType`,`dataUrl`,`thumbUrl`,`fileSize`,`width`,`height` FROM `attachments` WHERE `messageId` IN (")
            val n = resultMap.size()
            repeat(n) {
                append("?")
                if (it < n - 1) {
                    append(",")
                }
            }
            append(")")
        }
        val c = db.prepare(sql)
        // SQLite parameters are 1-based, so the key at keyAt index k binds at position k+1.
        var i = 1
        for (item in 0 until resultMap.size()) {
            val answer = resultMap.keyAt(item)
            c.bindLong(i, answer)
            i++
        }
        c.use { statement ->
            val indexOfId = getColumnIndex(statement, "messageId")
            // If the result has no messageId column, nothing is added.
            if (indexOfId == -1) {
                return
            }

            while (statement.step()) {
                // Rows are matched back by messageId. A row whose id is not a key is ignored, and
                // keys with no rows keep their lists unchanged.
                val relatedEntities = resultMap.get(statement.getLong(indexOfId))
                if (relatedEntities != null) {
                    // Columns are read by position in SELECT order. Columns 2 to 7 may be NULL and
                    // become null, and width and height are narrowed from Long to Int.
                    val attachment = AttachmentEntity(
                        statement.getLong(0),
                        statement.getLong(1),
                        if (statement.isNull(2)) null else statement.getText(2),
                        if (statement.isNull(3)) null else statement.getText(3),
                        if (statement.isNull(4)) null else statement.getText(4),
                        if (statement.isNull(5)) null else statement.getLong(5),
                        if (statement.isNull(6)) null else statement.getLong(6).toInt(),
                        if (statement.isNull(7)) null else statement.getLong(7).toInt(),
                    )
                    relatedEntities.add(attachment)
                }
            }
        }
    }

    // Puts the echo row of each requested message id into the map.
    fun loadEchoes(db: SQLiteConnection, resultMap: LongSparseArray<MessageEchoEntity?>) {
        // Uses the same empty-map and batching handling as loadAttachments, with false passed to
        // the batching call instead of true.
        if (resultMap.size() == 0) return
        if (resultMap.size() > 999) {
            k4_2.x(resultMap, false) { chunk -> loadEchoes(db, chunk) }
            return
        }

        val sql = buildString {
            append("SELECT `messageId`,`echoId` FROM `message_echoes` WHERE `messageId` IN (")
            val n = resultMap.size()
            repeat(n) {
                append("?")
                if (it < n - 1) {
                    append(",")
                }
            }
            append(")")
        }
        val c = db.prepare(sql)
        var i = 1
        for (item in 0 until resultMap.size()) {
            val answer = resultMap.keyAt(item)
            c.bindLong(i, answer)
            i++
        }
        c.use { statement ->
            val indexOfId = getColumnIndex(statement, "messageId")
            if (indexOfId == -1) {
                return
            }

            while (statement.step()) {
                // Only keys already in the map are updated, found through indexOfKey. Keys without
                // an echo row keep their prior value, and when several rows share a messageId the
                // last one read wins.
                val key = statement.getLong(indexOfId)
                val relatedEntities = resultMap.indexOfKey(key)
                if (relatedEntities >= 0) {
                    val item = statement.getLong(0)
                    val i2 = statement.getText(1)
                    resultMap.put(key, MessageEchoEntity(item, i2))
                }
            }
        }
    }

    // Stores the watermark only when none is cached yet or the cached one is lower.
    suspend fun raiseWatermark(conversationId: Long, watermark: Long) {
        // A read-only, non-transactional lookup. Example: a cached 40 and a new 55 write 55, while
        // a cached 55 and a new 55 write nothing.
        val current = performSuspending(context, true, false, QueryTask(conversationId, 10)) as Long?
        if (current == null || current < watermark) {
            val watermarkEntity = WatermarkEntity(conversationId, watermark)
            performSuspending(context, false, true, LambdaDispatcher(this, 7, watermarkEntity))
        }
    }

    suspend fun insertMessage(
        messageEntity: MessageEntity,
        attachments: List<AttachmentEntity>,
        s: String?,
    ) {
        // Wraps every write in updateMessage in one outer transaction so they commit or roll back
        // together; s is passed on as the echo id.
        performInTransactionSuspending(context) { updateMessage(messageEntity, attachments, s) }
    }

    /**
     * Keyed by message id; syncWindow, updateMessage and groupByTimestamp call it before inserting
     * attachments.
     */
    suspend fun deleteAttachments(id: Long) { performSuspending(context, false, true, QueryTask(id, 13)) }

    suspend fun insertAttachments(attachments: List<AttachmentEntity>) {
        // One write call covers the whole list, and it is issued even when the list is empty.
        performSuspending(context, false, true, EntityInsertRunner(this, attachments, 2))
    }

    suspend fun insertMessages(messages: List<MessageEntity>) {
        // The whole list goes through a single write transaction, shared by syncWindow,
        // updateMessage and groupByTimestamp.
        performSuspending(context, false, true, EntityInsertRunner(this, messages, 0))
    }

}
