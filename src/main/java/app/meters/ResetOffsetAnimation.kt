package app.meters

import androidx.compose.animation.core.Animatable

class ResetOffsetAnimation(
    animatable: Animatable<*, *>,
    mode: Int,
) {
    private val mode: Int
    private val animatable: Animatable<*, *>

    init {
        this.mode = mode
        this.animatable = animatable
    }

    /**
     * The drag dispatcher uses mode 0 on touch down, which stops the running animation. Other modes
     * animate a float value to 0.
     */
    suspend fun run() {
        if (mode == 0) {
            animatable.stop()
            return
        }
        @Suppress("UNCHECKED_CAST") (animatable as Animatable<Float, *>).animateTo(0.0f)
    }
}
