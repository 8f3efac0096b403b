/*
 * Runs one of ten suspend actions chosen by caseId, casting the untyped first and second operands
 * to the types that case expects. A caller must pair each caseId with operands of the matching
 * types, or invoke fails with a ClassCastException before any work is done. The two secondary
 * constructors fix the case for the database block (7) and for the store read (4). Most cases
 * discard the callee's result and return Unit, but cases 2, 3 and 7 pass it through, and case 4
 * wraps it in a Pair.
 */
package app.sync

import app.cable.ConversationStatusChanged
import app.chat.ChatController
import app.chat.OpenConversation
import app.data.AppRepository
import app.db.entity.ShownPushMessageEntity
import app.edits.TextEdit
import app.model.Record
import app.realtime.CableHandler
import app.ui.MainViewModel
import m4.r0_2
import m4.w_2
import m4.y0_2

/** Suspend blocks grouped in one class; [caseId] selects the block that [invoke] runs. */
class SyncBlock(
    var first: Any?,
    val second: Any?,
    val caseId: Int
) : suspend () -> Any? {

    /**
     * Builds case 7, with the database as first and the block as second.
     */
    constructor(database: m5.s_2, block: gf.c_2) : this(database, block, 7)

    /**
     * Builds case 4, which reads only second, so first stays null.
     */
    constructor(store: w_2) : this(null, store, 4)

    override suspend fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                (first as PreferenceWriter).writeAll(second as Map<*, *>)
                Unit
            }
            1 -> {
                (first as SyncRunner).run(second as ShownPushMessageEntity)
                Unit
            }
            2 -> {
                (first as AppRepository).process(second as Pair<*, *>)
            }
            3 -> {
                (first as AppRepository).store(second as Record)
            }
            4 -> {
                // The read returns a y0_2 directly, or the failure is turned into one, so the Pair
                // below is built either way.
                val store = second as w_2
                // A failed read is reported together with the current version.
                val state: y0_2 = try {
                    store.g(true)
                } catch (e: Throwable) {
                    r0_2(store.h().a(), e)
                }
                // The second element is always true, whether the read succeeded or failed.
                Pair(state, true)
            }
            5 -> {
                val dataSource = (first as MainViewModel).dataSource
                dataSource.store.update(TextEdit(13, second as String, null))
                Unit
            }
            6 -> {
                val state = first as r0.o_2
                androidx.compose.material3.internal.a_2.a(
                    r0.j_2(state, 0),
                    ne.i1_2(second as gf.f_2, state, null, 10)
                )
                Unit
            }
            7 -> {
                val database = first as m5.s_2
                database.k(false, s5.a_2(database, null, second as gf.c_2, 0))
            }
            8 -> {
                val conversationDao = (first as CableHandler).conversationDao
                val event = second as ConversationStatusChanged
                val id = event.id
                val status = event.data.status
                // The status and id are taken from the event before the statement is built and run
                // against the DAO's own database.
                bh.g_2.f0(DaoStatement(status, id, 4), conversationDao.database, false, true)
                Unit
            }
            else -> {
                // Case 9 and any caseId outside 0..8 land here, so first must be a ChatController
                // and second an OpenConversation.
                val messageStore = (first as ChatController).messageStore
                val id = (second as OpenConversation).id
                bh.g_2.e0(messageStore.dispatcher, StoreTask(messageStore, id, null))
                Unit
            }
        }
    }
}
