/*
 * Applies a shared entries list to the engine under the sync mutex, unless the sync generation has
 * moved on since the expected value was read.
 */
package app.attributes

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class SyncListJob(
    private val engine: SyncEngine,
    private val generation: Ref.LongRef,
    private val entries: Ref.ObjectRef<List<Any>>
) : suspend (CoroutineScope) -> Unit? {

    override suspend operator fun invoke(scope: CoroutineScope): Unit? {
        val state = engine.syncState
        // Read before waiting on the mutex, so a generation change made while waiting causes the
        // work to be dropped.
        val expected = generation.element
        return state.mutex.withLock {
            // Drop the work if the generation changed since this job was created.
            if (state.generation != expected) return@withLock null
            engine.applyEach(entries.element)
            Unit
        }
    }
}
