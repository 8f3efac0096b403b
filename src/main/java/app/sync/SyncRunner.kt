package app.sync

import app.actions.ActionDispatcher
import app.db.entity.ShownPushMessageEntity
import app.lastseen.LambdaDispatcher
import app.printing.MultiHelper
import ssl.socket.g_2
import m5.s_2

/**
 * Issues the shown push-message write on scope first, then the action write.
 */
class SyncRunner(
    val scope: s_2
) {
    val cache = MultiHelper(InsertBinding(9), 22, UpdateBinding(6))

    // Both statements run as separate writes inside a transaction on the database.
    suspend fun run(entity: ShownPushMessageEntity) {
        g_2.f0(LambdaDispatcher(this, 10, entity), scope, false, true)
        g_2.f0(ActionDispatcher(15), scope, false, true)
    }
}
