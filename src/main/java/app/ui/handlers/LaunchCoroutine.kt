/*
 * Runs one of three launch-time jobs chosen by id: routing in LaunchViewModel, streaming WebSocket
 * connection events, or a periodic inbox catch-up loop. The flag means something different in each
 * branch. It is passed to route, passed to ConnectionProducer, or, for the loop, makes it return
 * at once.
 */
package app.ui.handlers

import app.accounts.summary.ConnectionProducer
import bridatec.LogLevel
import app.inbox.InboxController
import app.inbox.RealtimeWatcher
import app.lastseen.CollectorSink
import app.log.LogCategory
import app.log.Logger
import app.websocket.ConnectionFailed
import app.websocket.MachineEvent
import app.websocket.WebSocketClient
import app.sync.SettingsRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import ru.taldebex.ui.app.LaunchViewModel

class LaunchCoroutine(
    private val id: Int,
    private val target: Any,
    private var flag: Boolean = false,
) {
    suspend fun execute() {
        when (id) {
            0 -> {
                val model = target as LaunchViewModel
                model.route(flag)
            }
            1 -> {
                val client = target as WebSocketClient
                try {
                    val holder = client.connectionHolder
                    val producer = ConnectionProducer(holder, flag, null, 1)
                    // The events are buffered with capacity Int.MAX_VALUE, so a slow CollectorSink
                    // does not hold up the producer.
                    val events = cg.c_2(
                        producer, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND
                    ).buffer(Int.MAX_VALUE)
                    events.collect(CollectorSink(5, client))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    client.commandChannel.send(MachineEvent(ConnectionFailed(e)))
                }
            }
            else -> {
                // If each pass is instant, passes run at about 15 s, 60 s and 105 s. The loop ends
                // only through cancellation or an exception.
                if (flag) return
                delay(15000L)
                while (true) {
                    val level = LogLevel.DEBUG
                    if (Logger.isEnabled(level)) {
                        val message: String? = try {
                            "realtime down, periodic catch-up"
                        } catch (e: Exception) {
                            null
                        }
                        Logger.log(level, LogCategory.SYNC, null, message)
                    }
                    val controller = target as InboxController
                    val scope = controller.scope
                    // With no scope, a settings refresh is requested. Otherwise a RealtimeWatcher
                    // runs in that scope and is awaited, so the next delay starts only after it
                    // finishes.
                    if (scope == null) {
                        controller.clock.request(SettingsRequest.REFRESH)
                    } else {
                        val watcher = RealtimeWatcher(controller, null, 4)
                        scope.async(block = watcher).await()
                    }
                    delay(45000L)
                }
            }
        }
    }
}
