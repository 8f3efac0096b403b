/*
 * Runs a loop that reads drag events from the owner's queue until the scope is no longer active. A
 * DragStarted event opens one owner.drag session. That session feeds each DragDelta to
 * processDelta until DragStopped or DragCancelled arrives. The matching owner callback then runs.
 */
package app.gesture

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

/**
 * Читает события перетаскивания из [PagerState.queue]: после [DragStarted] передаёт
 * дельты обработчику внутри [PagerState.drag] до [DragStopped] или [DragCancelled].
 */
class PagerCollectAction(
    private val owner: PagerState,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        while (scope.isActive) {
            var event: DragEvent? = owner.queue?.receive()
            val started = event
            // Any event other than DragStarted that arrives outside a session is dropped.
            if (started !is DragStarted) continue
            owner.onDragStarted(started)
            try {
                owner.drag { processDelta ->
                    while (true) {
                        // On the first pass, event is still the DragStarted value. It is neither a
                        // stop nor a delta, so the loop only fetches the next event.
                        val current = event
                        if (current is DragStopped || current is DragCancelled) break
                        (current as? DragDelta)?.let { processDelta(it) }
                        event = owner.queue?.receive()
                    }
                }
                val last = event
                if (last is DragStopped) {
                    owner.onDragStopped(last)
                } else if (last is DragCancelled) {
                    owner.onDragCancelled()
                }
            } catch (@Suppress("SwallowedException") e: CancellationException) {
                owner.onDragCancelled()
            }
        }
    }
}
