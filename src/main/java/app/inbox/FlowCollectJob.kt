package app.inbox

import kotlinx.coroutines.CoroutineScope

// kind 0 collects the confirmation state, other kinds the server events.
class FlowCollectJob(private val owner: InboxController, private val flow: CoroutineScope, private val kind: Int) {

    suspend operator fun invoke() {
        when (kind) {
            // The scope comes first here, which picks EventHandler's confirmation-state kind.
            0 -> owner.worker.confirmState.collect(EventHandler(flow, owner))
            else -> owner.worker.events.collect(EventHandler(owner, flow))
        }
    }

}
