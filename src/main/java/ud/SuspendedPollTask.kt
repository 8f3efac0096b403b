package ud

import kotlinx.coroutines.CoroutineScope
import zf.f0_2

/**
 * The block ignores its scope receiver and returns whatever p returns.
 */
fun suspendedPollTask(flow: f0_2<*>): suspend CoroutineScope.() -> Any? = { flow.p() }
