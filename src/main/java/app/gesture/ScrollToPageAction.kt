/*
 * Picks one of four gesture branches from path, and page means something different in each. Path 0
 * unpacks page into a Velocity and flings the host with it. Paths 1 and 2 run a
 * user-input-priority scroll with ScrollDeltaAction variant 0 or 1. Any other path hands host and
 * page to a_2.a.
 */
package app.gesture

import androidx.compose.ui.unit.Velocity
import app.fling.FlingAction
import app.scroll.ScrollPriority
import kotlinx.coroutines.CoroutineScope

/**
 * Ветви жеста над [PagerController.host]: бросок с упакованной скоростью `page`,
 * прокрутка с пользовательским приоритетом (пути 1 и 2) и обработка смещения `page`.
 */
class ScrollToPageAction(
    private val owner: PagerController,
    private val path: Int,
    private val page: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (path) {
            0 -> {
                val host = owner.host
                // Скорость оставляется только по оси ориентации
                val velocity = if (host.orientation == Orientation.Horizontal) {
                    Velocity(page).copy(y = 0f)
                } else {
                    Velocity(page).copy(x = 0f)
                }
                val performFling = FlingAction(host)
                val overscroll = host.overscrollEffect
                // The fling is wrapped in the overscroll effect only when the state can move in at
                // least one direction. Otherwise performFling runs directly with the axis-filtered
                // velocity.
                if (overscroll != null && (host.state.canScrollForward() || host.state.canScrollBackward())) {
                    overscroll.applyToFling(velocity, performFling)
                } else {
                    performFling(velocity)
                }
                // Returning Unit keeps this branch's result type in line with the other branches'
                // Any? return.
                Unit
            }
            1 -> {
                owner.host.scroll(ScrollPriority.UserInput, ScrollDeltaAction(page, 0))
                Unit
            }
            2 -> {
                owner.host.scroll(ScrollPriority.UserInput, ScrollDeltaAction(page, 1))
                Unit
            }
            else -> androidx.compose.foundation.gestures.a_2.a(owner.host, page)
        }
    }
}
