/*
 * Runs one suspend action on owner, with the action chosen by caseIndex. Depending on the case,
 * timestamp serves as a delay, a velocity, a getDebt argument or a map key. Every case returns
 * Unit except case 2, which returns the result of getDebt.
 */
package app.lastseen

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import motion.FlingVelocity
import pointer.PointerEventHandler
import pointer.PointerTimeoutException
import ru.taldebex.core.data.pay.repository.AccountDebtRepository
import screen.ScreenAction
import screen.ScreenEvent
import screen.ScreenModel
import scrolling.FlingNode
import tracking.FlagTracker
import kotlin.coroutines.resumeWithException

/**
 * Suspend task whose work on [owner] is selected by [caseIndex].
 */
class PeriodicTask(
    private val caseIndex: Int,
    private val owner: Any,
    private val timestamp: Long,
) {

    suspend fun invokeSuspend(): Any? {
        return when (caseIndex) {
            0 -> {
                val repo = owner as LastSeenSyncer
                // The delay is timestamp milliseconds, so 2000 waits two seconds before every
                // pending entry is rescheduled.
                delay(timestamp)
                repo.rescheduleAll()
                Unit
            }
            1 -> {
                val node = owner as FlingNode
                node.dispatcher.preFling(FlingVelocity(timestamp))
                Unit
            }
            2 -> {
                (owner as AccountDebtRepository).payRepository.getDebt(timestamp)
            }
            3 -> {
                val model = owner as ScreenModel
                delay(timestamp)
                model.events.send(ScreenEvent(ScreenAction))
                Unit
            }
            4 -> {
                val tracker = owner as FlagTracker
                // This wait is fixed at 30 seconds whatever timestamp holds, because timestamp is
                // only the map key here.
                delay(30_000L)
                // Clears the flag for this id if it is still set.
                tracker.flags.update { map ->
                    if (map[timestamp] == true) map + (timestamp to false) else map
                }
                Unit
            }
            else -> {
                val handler = owner as PointerEventHandler
                // The two delays add up to timestamp milliseconds; for example, 500 waits 499 then
                // 1. The timeout exception resumes a waiting continuation only if one is pending.
                delay(timestamp - 1L)
                delay(1L)
                handler.pendingContinuation?.resumeWithException(PointerTimeoutException(timestamp))
                Unit
            }
        }
    }
}
