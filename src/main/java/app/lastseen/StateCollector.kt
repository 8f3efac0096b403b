package app.lastseen

import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into a collector bound to [repo]; [kind] selects the collector.
 */
class StateCollector(
    private val flow: Flow<Any?>,
    private val repo: LastSeenSyncer,
    private val kind: Int,
) {

    /**
     * Kind 0 uses ForwardingCollector; any other kind forwards values to onForegroundChanged
     * through ForwardingCallback case 0.
     */
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> flow.collect(ForwardingCollector(0, repo))
            else -> flow.collect(ForwardingCallback(0, repo))
        }
    }
}
