/*
 * Bundles suspend operations on an IdentityManager: watching its sync state, refreshing its chat
 * client, reconnecting, and passing a pointer scope on with an empty block.
 */
package app.chat.attach

import com.google.android.gms.internal.measurement.k4_2
import input.PointerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class MultiStepCoroutine {

    /** Collects the combined sync state, restarting on every distinct change. */
    suspend fun observeSync(processor: IdentityManager) {
        val sync = processor.syncState()
        // combine waits until each of the three flows has emitted, then emits a new triple
        // whenever any one of them updates.
        combine(sync.primary.state, sync.secondary.state, sync.changes) { first, second, third ->
            Triple(first, second, third)
        }
            .distinctUntilChanged()
            .collectLatest { sync.apply(it) }
    }

    suspend fun refresh(processor: IdentityManager): Any? =
        processor.chatClient.refresh()

    suspend fun reconnect(processor: IdentityManager) {
        processor.reconnect()
    }

    suspend fun handleInput(scope: PointerScope) {
        k4_2.h(scope) { }
    }

}
