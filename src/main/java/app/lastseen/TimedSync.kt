/*
 * Runs one suspend action on owner, chosen by kind: it records a last-seen update, queues a
 * drag-stop event, or runs a nested fling. The secondary constructor builds the fling case with
 * both longs set to zero.
 */
package app.lastseen

import drag.DragEventQueue
import drag.DragNode
import drag.DragStopped
import gestures.FlingController
import motion.FlingVelocity

class TimedSync(
    private val owner: Any,
    private val first: Long,
    private val second: Long,
    private val kind: Int,
) {

    constructor(controller: FlingController) : this(controller, 0L, 0L, 2)

    suspend fun invokeSuspend(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val repo = owner as LastSeenSyncer
                repo.updateLastSeen(first, second)
                Unit
            }
            1 -> {
                val queue = (owner as DragNode).events as DragEventQueue
                queue.send(DragStopped(first, second))
                Unit
            }
            else -> {
                // Returns how much of the initial velocity was used up in total.
                val controller = owner as FlingController
                val initial = argument as FlingVelocity
                val preConsumed = controller.dispatcher.preFling(initial)
                val available = initial - preConsumed
                val left = controller.fling(available)
                // postFling receives the amount the fling itself consumed and the amount it left
                // over.
                val postConsumed = controller.dispatcher.postFling(available - left, left)
                // For example, initial 10 with preFling consuming 2 gives available 8. If fling
                // leaves 3 and postFling takes 1, the result is 10 − (3 − 1) = 8.
                initial - (left - postConsumed)
            }
        }
    }
}
