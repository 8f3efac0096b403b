/*
 * Runs one realtime coroutine for the inbox controller, picked by kind: it collects socket status,
 * visibility with session, or server closes, or it makes a single clock settings request.
 */
package app.inbox

import kotlinx.coroutines.flow.combine
import zd.SettingsRequest

class RealtimeWatcher(
    private val owner: InboxController,
    private val kind: Int
) {

    // Each kind is one coroutine started for the inbox controller.
    suspend operator fun invoke() {
        when (kind) {
            0 -> owner.connection.statusFlow.collect(RealtimeCollector(owner, 0))

            // combine emits once both flows have a value, then again on each change.
            1 -> combine(owner.visibleFlow, owner.settings.currentFlow) { visible, session ->
                visible to session
            }.collect(RealtimeCollector(owner, 1))

            2 -> owner.clock.request(SettingsRequest.SUBSCRIBED)

            3 -> owner.worker.closedFlow.collect(RealtimeCollector(owner, 2))

            4 -> owner.clock.request(SettingsRequest.REFRESH)

            else -> owner.clock.request(SettingsRequest.DISCOVER)
        }
    }
}
