/*
 * Lets a host absorb what a nested child leaves over. Nothing is taken before the child scrolls or
 * flings. Afterwards, while consumeFirstEnabled is true, the leftover scroll delta and fling
 * velocity go to the owning PagerHost.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * [NestedScrollConnection], которая, пока включён [consumeFirstEnabled], отдаёт остаток
 * прокрутки и скорости в [PagerHost].
 */
class NestedFlingConnection(
    private val owner: PagerHost,
    var consumeFirstEnabled: Boolean,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (consumeFirstEnabled) {
            val owner = owner
            // Leftover delta is taken only when the host's state is not already scrolling;
            // otherwise nothing is consumed.
            if (!owner.state.isScrollInProgress()) {
                // reverseIfNeeded is applied both before and after dispatchDelta. The amount the
                // state consumed therefore comes back in the same sign convention as available
                // before it becomes an Offset.
                val mapped = owner.reverseIfNeeded(
                    owner.state.dispatchDelta(owner.reverseIfNeeded(owner.singleAxisDelta(available))),
                )
                return owner.toOffset(mapped)
            }
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity = Velocity.Zero

    /**
     * The caller gets back whatever velocity the host's fling did not use. For example, 1000
     * available and 600 used by fling returns 400.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (!consumeFirstEnabled) return Velocity.Zero
        // Остаток скорости после собственного броска хоста
        return available - owner.fling(available)
    }
}
