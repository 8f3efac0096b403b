/*
 * Runs one engine job chosen by kind: 0 calls backoff.d, 1 collects store attributes, others
 * collect engine.flow.
 */
package app.attributes

internal class CollectTask(
    private val engine: SyncEngine,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> engine.backoff.d()
            1 -> engine.store.attributes.collect(EngineCollector(engine, 0))
            else -> engine.flow.collect(EngineCollector(engine, 1))
        }
    }
}
