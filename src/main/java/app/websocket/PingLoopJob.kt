package app.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// variant 0 pings every second while the scope is active, any other variant forwards the inbound item
class PingLoopJob(private val client: WebSocketClient, private val variant: Int) {
    suspend fun run(input: Any?) {
        when (variant) {
            0 -> {
                val scope = input as CoroutineScope
                // Activity is checked before each wait, and delay throws on cancellation, so the
                // loop ends either way. The first ping comes after one second.
                while (scope.isActive) {
                    delay(1000L)
                    val actions = client.actions
                    actions.send(PingTick)
                }
            }
            else -> client.actions.send(Dispatch(Inbound(input as InboundItem)))
        }
    }
}
