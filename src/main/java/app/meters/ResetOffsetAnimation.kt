package app.meters

class ResetOffsetAnimation(
    animatable: v.d_2,
    mode: Int,
) {
    private val mode: Int
    private val animatable: v.d_2

    init {
        this.mode = mode
        this.animatable = animatable
    }

    /**
     * The drag dispatcher uses mode 0 on touch down. Other modes pass 0 to c.
     */
    suspend fun run() {
        if (mode == 0) {
            animatable.g()
            return
        }
        animatable.c(0.0f)
    }
}
