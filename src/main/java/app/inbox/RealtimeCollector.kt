/*
 * Reacts to three realtime inputs on the inbox controller, chosen by kind: socket status adjusts a
 * counter, the visibility and session pair turns realtime on, off or reconnects, and a server
 * close turns it off. Both state-changing paths lock on the owner, so started, lastId, sequence
 * and the flows change together. They launch connect, reconnect or disconnect on the worker's
 * scope.
 */
package app.inbox

import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.websocket.SocketStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import bridatec.LogLevel
import app.session2.Session

// kind 0: socket status, 1: visibility and session pair, other: server-side close reason.
class RealtimeCollector(
    private val owner: InboxController,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Resets the reconnect counter on open and counts every close.
            0 -> when (value as SocketStatus) {
                // An open socket resets the counter to 0 and each close adds one, so two closes in
                // a row give 2.
                SocketStatus.OPEN -> owner.countFlow.value = 0
                SocketStatus.CLOSED ->
                    owner.countFlow.update { it + 1 }
                SocketStatus.CONNECTING -> Unit
            }

            1 -> handleState(value)

            else -> {
                val s = value as String

                // Acts only if realtime is started, and resets the same fields as the off path in
                // handleState, though it leaves the connection's realtime flag unchanged.
                synchronized(owner) {
                    if (owner.started) {
                        val worker = owner.worker
                        worker.scope.launch { worker.disconnect() }
                        owner.started = false
                        owner.lastId = null
                        owner.statusFlow.value = emptyMap()
                        owner.activeFlow.value = true

                        if (Logger.isEnabled(LogLevel.INFO)) {
                            Logger.log(LogLevel.INFO, LogCategory.APP, null, "realtime off: closed by the server")
                        }
                    }
                }
            }
        }
    }

    // Turns realtime on while the page is visible and a session exists,
    // reconnects when the session's device id changes, and turns it off otherwise.
    private suspend fun handleState(value: Any?) {
        val (visible, session) = value as Pair<Boolean, Session?>

        // Kotlin forbids suspension inside synchronized, so worker calls are launched on the
        // worker's scope and may run after the lock is released.
        synchronized(owner) {
            if (visible && session != null) {
                val deviceId = session.deviceId
                if (!owner.started) {
                    owner.activeFlow.value = false

                    // The sequence is taken from the clock on connect and on reconnect, and
                    // EventHandler later passes it with each server event.
                    owner.sequence = owner.clock.state.sequence

                    val worker = owner.worker
                    worker.scope.launch { worker.connect(deviceId) }

                    owner.connection.setRealtime(true)
                    owner.started = true

                    if (Logger.isEnabled(LogLevel.INFO)) {
                        Logger.log(LogLevel.INFO, LogCategory.APP, null, "realtime on")
                    }
                } else if (owner.lastId != deviceId) {
                    owner.sequence = owner.clock.state.sequence
                    val worker = owner.worker
                    worker.scope.launch { worker.reconnect(deviceId) }
                }

                // Stored on every value that is visible and has a session; for example, after
                // starting with device A, a value with B launches reconnect(B) and stores B, so a
                // repeated B then does nothing.
                owner.lastId = deviceId
            } else if (owner.started) {
                owner.connection.setRealtime(false)
                val worker = owner.worker
                worker.scope.launch { worker.disconnect() }
                owner.started = false
                owner.lastId = null
                owner.statusFlow.value = emptyMap()
                owner.activeFlow.value = true

                if (Logger.isEnabled(LogLevel.INFO)) {
                    Logger.log(LogLevel.INFO, LogCategory.APP, null, "realtime off")
                }
            }
        }
    }
}
