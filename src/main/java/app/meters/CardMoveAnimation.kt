/*
 * Animates a card offset in one of two ways, chosen by mode. Mode 0 tweens the offset to a peeking
 * position, and any other mode springs it back into the card bounds as they are read at run time.
 */
package app.meters

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import ru.taldebex.ui.meters.cardBounds
import ru.taldebex.ui.meters.cardPeekWidth
import ru.taldebex.ui.meters.cardWidth

class CardMoveAnimation(
    view: View,
    density: Density,
    animatable: Animatable<Offset, AnimationVector2D>,
    mode: Int,
) {
    private val mode: Int
    private val view: View
    private val density: Density
    private val animatable: Animatable<Offset, AnimationVector2D>

    init {
        this.mode = mode
        this.view = view
        this.density = density
        this.animatable = animatable
    }

    suspend fun run() {
        if (mode == 0) {
            // Target x is the card's left edge plus the cardWidth minus cardPeekWidth difference
            // in pixels; with a 260 dp difference at density 2 and a left of 16, x is 536. The
            // tween lasts 300 ms.
            val card = cardBounds(view, density)
            val left = card.left
            val targetX = with(density) { (cardWidth - cardPeekWidth).toPx() } + left
            val targetY = card.top
            val targetOffset = Offset(targetX, targetY)

            animatable.animateTo(
                targetOffset,
                tween(300)
            )
            return
        }

        // Pull the card back inside its bounds from wherever it was released.
        val bounds = cardBounds(view, density)
        val currentOffset = animatable.value
        // maxOf keeps each upper bound at least the lower one, since coerceIn throws when max is
        // below min. With left 0 and right 400, an x of -50 becomes 0 and an x of 500 becomes 400.
        val clampedX = currentOffset.x.coerceIn(bounds.left, maxOf(bounds.left, bounds.right))
        val clampedY = currentOffset.y.coerceIn(bounds.top, maxOf(bounds.top, bounds.bottom))
        val targetOffset = Offset(clampedX, clampedY)

        animatable.animateTo(
            targetOffset,
            spring(stiffness = 322.0f)
        )
    }
}
