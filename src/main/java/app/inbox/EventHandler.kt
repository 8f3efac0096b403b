/*
 * Receives values from two flows and reacts to each one. Confirmation states either start a
 * coroutine that asks the clock for the subscribed settings or clear the status map. Server events
 * go to the owner's handler along with the current sequence. Failures other than cancellation only
 * produce a warning log.
 */
package app.inbox

import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.cable.ConfirmState
import app.cable.ServerEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import bridatec.LogLevel

// kind 0 collects the confirmation state, kind 1 the server events.
class EventHandler private constructor(
    private val kind: Int,
    private val owner: InboxController,
    private val flow: CoroutineScope
) : FlowCollector<Any?> {

    /**
     * Argument order picks the kind: owner first gives kind 1 (server events), scope first gives
     * kind 0 (confirmation state).
     */
    constructor(owner: InboxController, flow: CoroutineScope) : this(1, owner, flow)

    constructor(flow: CoroutineScope, owner: InboxController) : this(0, owner, flow)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value as ConfirmState == ConfirmState.Confirmed) {
                flow.launch { RealtimeWatcher(owner, 2)() }
            } else {
                owner.statusFlow.value = emptyMap()
            }

            else -> handleEvent(value as ServerEvent)
        }
    }

    // A failing event is logged and skipped so the reading loop keeps going.
    suspend fun handleEvent(event: ServerEvent) {
        val sequence = owner.sequence
        try {
            owner.handleEvent(event, sequence, flow)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the collecting coroutine still stops when its scope is
            // cancelled.
            throw e
        } catch (e: Exception) {
            if (Logger.isEnabled(LogLevel.WARN)) {
                // Kept as the logged text if building the real message throws.
                var message = "<log message failed>"
                try {
                    message = "event handling failed: ".plus(e.javaClass.simpleName)
                } catch (_: Exception) {
                }
                Logger.log(LogLevel.WARN, LogCategory.CABLE, null, message)
            }
        }
    }
}
