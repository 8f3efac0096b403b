package app.meters

class MoveToPositionAnimation(
    animatable: v.d_2,
    targetOffset: Long,
    mode: Int,
) {
    private val mode: Int
    private val targetOffset: Long
    private val animatable: v.d_2

    init {
        this.mode = mode
        this.targetOffset = targetOffset
        this.animatable = animatable
    }

    /**
     * Drag moves use mode 0, which passes the target to f. Other modes call c with m0.w_2.d.
     */
    suspend fun run() {
        if (mode == 0) {
            animatable.f(m1.c_2(targetOffset))
            return
        }
        animatable.c(
            m1.c_2(targetOffset),
            m0.w_2.d
        )
    }
}
