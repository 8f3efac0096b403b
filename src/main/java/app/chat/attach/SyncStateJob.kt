/*
 * Decides whether a pending sync request may still run. It first waits for the ready gate and then
 * decides under the owner's mutex. Each rejection stores a reason in the shared error holder and
 * returns null, and an allowed request returns the sync result.
 */
package app.chat.attach

import app.core.SyncOptions
import app.core.SyncRequest
import app.core.SyncResult
import app.echo.NoPendingRequest
import app.echo.StaleRequest
import app.session2.Session
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.withLock

class SyncStateJob(
    private val owner: IdentityManager,
    private val localData: Session?,
    private val remoteFileName: Pair<SyncRequest, SyncOptions>?,
    private val showUserError: Ref.ObjectRef<Any?>
) {
    suspend operator fun invoke(): SyncResult? {
        owner.readyGate.await()
        return owner.mutex.withLock {
            val current = owner.sessionManager.store.session.value
            // A null current session does not count as a change; only a different non-null session
            // does.
            val sessionChanged = current != null && current != localData
            val pending = owner.pendingRequest
            // No pending request is checked before staleness, so it wins when both apply.
            if (pending == null) {
                showUserError.element = NoPendingRequest
                null
            } else if (sessionChanged) {
                showUserError.element = StaleRequest
                null
            } else if (localData != null) {
                owner.performSync(pending.first, pending.second, true)
            } else if (pending === remoteFileName) {
                owner.performSync(pending.first, pending.second, false)
            } else {
                showUserError.element = StaleRequest
                null
            }
        }
    }
}
