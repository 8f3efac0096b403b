package app.gesture

/**
 * Лямбда над [PagerState]: в режиме 0 отправляет [DragCancelled] в очередь событий,
 * в остальных возвращает отрицание [PagerState.canScrollForward].
 */
class DragCheckLambda(
    private val owner: PagerState,
    private val nonZeroMode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (nonZeroMode) {
            0 -> {
                // Without a queue nothing is sent; trySend never suspends, so a full queue drops
                // the event.
                owner.queue?.trySend(DragCancelled)
                Unit
            }
            else -> {
                val canFwd = owner.canScrollForward()

                !canFwd
            }
        }
    }
}
