/*
 * Passes its entries to engine.applyEach; kind picks a branch, and both branches make that call.
 */
package app.attributes

internal class ListJob(
    private val engine: SyncEngine,
    private val entries: List<Any>,
    private val kind: Int
) {
    suspend fun run() {
        if (kind == 0) {
            engine.applyEach(entries)
        } else {
            engine.applyEach(entries)
        }
    }
}
