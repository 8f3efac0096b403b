/*
 * Awaits the given deferred and returns its result, which is the same for both variant branches.
 */
package app.chat.attach

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class PollJob(
    private val source: Deferred<*>,
    private val variant: Int
) {
    suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0    -> source.await()
        else -> source.await()
    }
}
