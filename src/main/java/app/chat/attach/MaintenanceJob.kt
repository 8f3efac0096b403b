/*
 * Runs one of several identity-manager tasks, picked by the variant given at construction:
 * identify through the sync manager, collect identity or settings state, watch the conversations
 * table, start and drain then close the API, or clean up the session. Cleanup first tries to write
 * a marker and then runs a cleanup block told whether that worked. It then deletes the marker file
 * and clears the flag under the storage lock, and finishes the session cleanup last.
 */
package app.chat.attach

import app.actions.QueryLambda
import bridatec.LogLevel
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.sync.SettingsRequest
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

class MaintenanceJob(
    private val owner: IdentityManager,
    private val variant: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0    -> owner.syncManager.identify(SettingsRequest.IDENTIFY)
            1    -> owner.identityHolder.state.collect(cg.l0_2(IdentityStateCollector(owner, 0), 7))
            2    -> {
                val conversations = androidx.datastore.preferences.protobuf.m1_2.l(
                    owner.repository.conversationDao.database, false, arrayOf("conversations"), QueryLambda(12)
                )
                // Each conversations-table change goes through the mapped flow, and failures are
                // routed to the failure handler before the collector sees them.
                cg.t_2(cg.y0_2.j(cg.r_2(conversations, 4, owner)), FlowFailureHandler(3, null, 0))
                    .collect(IdentityStateCollector(owner, 1))
            }
            // The API is closed only after start and after pending work has been awaited.
            3    -> { owner.start(); owner.awaitPending(); owner.api.close() }
            4    -> owner.settingsHolder.state.collect(cg.l0_2(IdentityStateCollector(owner, 2), 8))
            else -> {
                // Any variant other than 0 to 4 lands here. A failed marker write is logged and
                // yields false instead of stopping the cleanup.
                val markerWritten = try {
                    owner.sessionManager.markCleanupRequired()
                    true
                } catch (e: IOException) {
                    if (Logger.isEnabled(LogLevel.WARN)) {  // guard: skip building the message for disabled levels
                        val message = try {
                            "cleanup marker not written ${e.javaClass.simpleName}, session kept until wiped"
                        } catch (failure: Exception) {
                            "<log message failed>"
                        }
                        Logger.log(LogLevel.WARN, LogCategory.DB, null, message)
                    }
                    false
                }  // marker best-effort
                owner.syncManager.execute(SessionCleanupBlock(markerWritten, owner, null))
                val storage = owner.sessionManager
                // Locking on the storage object keeps the file delete and the flag reset together
                // for any code that also synchronizes on it.
                synchronized(storage) {
                    File(storage.directory, "cleanup_required").delete()
                    storage.cleanupRequired = false
                }
                owner.cleanupSession()
            }
        }
    }
}
