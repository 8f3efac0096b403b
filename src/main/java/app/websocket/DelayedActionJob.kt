package app.websocket

import kotlinx.coroutines.delay

// variant 0 dispatches after a five second delay, any other variant sends a trigger at once
class DelayedActionJob(private val client: WebSocketClient, private val variant: Int) {
    suspend fun run() {
        when (variant) {
            0 -> {
                // This suspends, so cancelling during the five seconds sends nothing.
                delay(5000L)
                val actions = client.actions
                actions.send(Dispatch(DelayElapsed))
            }
            else -> client.actions.send(Trigger)
        }
    }
}
