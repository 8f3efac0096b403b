/*
 * Runs one of seven suspend actions chosen by caseId, casting three untyped operands to the types
 * each case expects. Mismatched operands make invoke throw a ClassCastException. The only
 * secondary constructor builds case 5, an insert-or-update of a conversation row. That case first
 * tries an insert through the conversation DAO and, when the insert reports -1, writes the same
 * adjusted fields with an update statement. Cases 1 and 2 return the callee's result, and every
 * other case returns Unit.
 */
package app.sync

import app.chat.ChatController
import app.conversations.ConversationUpdate
import app.data.AppRepository
import app.db.entity.MessageEntity
import app.lastseen.LambdaDispatcher
import app.messages.MessageSender
import app.model.Record
import app.ui.MainViewModel
import app.updates.ValueUpdate
import kotlin.math.max

/** Suspend blocks grouped in one class; [caseId] selects the block that [invoke] runs. */
class UpdateBlock(
    var first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int
) : suspend () -> Any? {

    /**
     * Builds case 5; first is null because that case never reads it.
     */
    constructor(update: ConversationUpdate, controller: ChatController) : this(null, update, controller, 5)

    override suspend fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                (first as PreferenceWriter).write(second as String, third as String)
                Unit
            }
            1 -> {
                (first as AppRepository).merge(second as Pair<*, *>, third as Record)
            }
            2 -> {
                val dataSource = (first as MainViewModel).dataSource
                // The optional Long comes from third, so a null there is accepted, and the result
                // of update is returned rather than discarded.
                dataSource.store.update(ValueUpdate(third as Long?, dataSource, second as String, null))
            }
            3 -> {
                val dataSource = (first as MainViewModel).dataSource
                dataSource.store.update(
                    androidx.lifecycle.j0_2(second as String, dataSource, third as String, null, 12)
                )
                Unit
            }
            4 -> {
                val state = first as r0.o_2
                // The value in second is handed to the state before the new work is set up on that
                // same state.
                state.h(second)
                androidx.compose.material3.internal.a_2.a(
                    r0.j_2(state, 1),
                    ne.i1_2(third as gf.g_2, state, null, 11)
                )
                Unit
            }
            5 -> {
                val conversation = (second as ConversationUpdate).conversation
                val controller = third as ChatController
                val conversationDao = controller.conversationDao
                // An ownerId of 0 counts as unset: a conversation with 0 takes the controller's
                // ownerId (for example 42), while one with 17 keeps 17.
                val ownerId = conversation.ownerId.takeIf { it != 0L } ?: controller.ownerId
                // lastActivityAt never moves backwards: with a stored 2000 and a current time of
                // 1500 it stays 2000, and with a stored 1000 it becomes 1500.
                val updated = conversation.copy(
                    ownerId = ownerId,
                    lastActivityAt = max(conversation.lastActivityAt, controller.currentTime())
                )
                // The insert's result must be a Number, or the cast throws before the -1 check
                // runs.
                val rowId = bh.g_2.f0(
                    LambdaDispatcher(conversationDao, 6, updated),
                    conversationDao.database,
                    false,
                    true
                ) as Number
                // An ignored insert reports -1; the existing row is updated instead.
                if (rowId.toLong() == -1L) {
                    // The update uses the adjusted owner and activity time, so both paths store
                    // the same values.
                    bh.g_2.f0(
                        ConversationUpdateStatement(
                            updated.ownerId,
                            updated.createdAt,
                            updated.updatedAt,
                            updated.lastActivityAt,
                            updated.id,
                            updated.title
                        ),
                        conversationDao.database,
                        false,
                        true
                    )
                }
                Unit
            }
            else -> {
                (first as MessageSender).messageStore.save(second as MessageEntity, third as List<*>, null)
                // Case 6 and any other caseId save the message together with the list passed as
                // third.
                Unit
            }
        }
    }
}
