/*
 * Collects the session flow into a SessionFlowCollector built from handler and variant, suspending
 * until the flow completes or is cancelled.
 */
package app.session2

import kotlinx.coroutines.flow.Flow

internal class SessionCollector(
    private val sessionState: Flow<Any?>,
    private val handler: SessionController,
    private val variant: Int,
) {

    suspend operator fun invoke() {
        sessionState.collect(SessionFlowCollector(handler, variant))
    }
}
