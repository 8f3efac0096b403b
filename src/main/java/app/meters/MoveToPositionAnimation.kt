package app.meters

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

class MoveToPositionAnimation(
    animatable: Animatable<Offset, AnimationVector2D>,
    targetOffset: Long,
    mode: Int,
) {
    private val mode: Int
    private val targetOffset: Long
    private val animatable: Animatable<Offset, AnimationVector2D>

    init {
        this.mode = mode
        this.targetOffset = targetOffset
        this.animatable = animatable
    }

    /**
     * Drag moves use mode 0, which snaps to the target. Other modes animate to it with the default spring.
     */
    suspend fun run() {
        if (mode == 0) {
            animatable.snapTo(Offset(targetOffset))
            return
        }
        animatable.animateTo(
            Offset(targetOffset)
        )
    }
}
