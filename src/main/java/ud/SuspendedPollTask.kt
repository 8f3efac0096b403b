/*
 * Wraps a Deferred into a coroutine block that awaits it.
 */
package ud

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun suspendedPollTask(flow: Deferred<*>): suspend CoroutineScope.() -> Any? = { flow.await() }
