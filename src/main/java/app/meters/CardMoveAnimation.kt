package app.meters

import android.view.View
import ru.taldebex.ui.meters.cardBounds
import ru.taldebex.ui.meters.cardPeekWidth
import ru.taldebex.ui.meters.cardWidth

/**
 * Mode 0 slides the card to a fixed position. Any other mode clamps the current offset into the
 * card bounds.
 */
class CardMoveAnimation(
    view: View,
    density: b3.b_2,
    animatable: v.d_2,
    mode: Int,
) {
    private val mode: Int
    private val view: View
    private val density: b3.b_2
    private val animatable: v.d_2

    init {
        this.mode = mode
        this.view = view
        this.density = density
        this.animatable = animatable
    }

    suspend fun run() {
        if (mode == 0) {
            val card = cardBounds(view, density)
            val left = card.left
            // The target X is the left bound plus cardWidth minus cardPeekWidth, passed through
            // density.
            val targetX = density.z(cardWidth - cardPeekWidth) + left
            val targetY = card.top
            val targetOffset = d8.h_2.c(targetX, targetY)

            animatable.c(
                m1.c_2(targetOffset),
                v.e_2.r(300, 0, null, 6)
            )
            return
        }

        // Pull the card back inside its bounds from wherever it was released.
        val bounds = cardBounds(view, density)
        val currentOffset = (animatable.d() as m1.c_2).a
        // maxOf keeps each upper limit at least equal to the lower one, so the clamp range is
        // never inverted.
        val clampedX = x1.c_2.k(m1.c_2.d(currentOffset), bounds.left, maxOf(bounds.left, bounds.right))
        val clampedY = x1.c_2.k(m1.c_2.e(currentOffset), bounds.top, maxOf(bounds.top, bounds.bottom))
        val targetOffset = d8.h_2.c(clampedX, clampedY)

        animatable.c(
            m1.c_2(targetOffset),
            v.e_2.q(322.0f, 4, null)
        )
    }
}
