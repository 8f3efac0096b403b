/*
 * Chooses the chat connection banner from network, socket state, failure count and sync flag,
 * checking cases in order so the first match wins.
 */
package app.chat.attach

import app.chat.ConnectionBanner
import app.websocket.Connected
import app.websocket.Connecting
import app.websocket.NetworkTransport
import app.websocket.SocketConnectionState
import app.websocket.WaitingToRetry

/** Pure - no Android, no time. */
fun connectionBanner(
    network: NetworkTransport?,
    socketState: SocketConnectionState,
    consecutiveFailures: Int,
    syncedSinceOpen: Boolean,
): ConnectionBanner = when {
    network == null -> ConnectionBanner.Offline
    (syncedSinceOpen || consecutiveFailures >= 3) && socketState !is Connected -> ConnectionBanner.LiveUpdatesUnavailable
    // Reached only when the earlier cases miss; for example, three failures while Connecting give
    // LiveUpdatesUnavailable, not Connecting.
    socketState is Connecting || socketState is WaitingToRetry -> ConnectionBanner.Connecting
    else -> ConnectionBanner.None
}
