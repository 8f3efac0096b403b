package ru.taldebex.core.designsystem.theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

object AppMotion {
    /**
     * These are the four points of the CSS ease-in-out curve. easeOut below is the CSS ease-out
     * curve, which differs only in its first value: 0 instead of 0.42.
     */
    val easeInOut = CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f)
    val easeOut = CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f)

    /**
     * overlay uses 250 and easeOut, while standard uses 350 and easeInOut. The other two arguments
     * are the same in both.
     */
    fun <T> overlay(): FiniteAnimationSpec<T> {
        return tween(250, easing = easeOut)
    }

    fun <T> standard(): FiniteAnimationSpec<T> {
        return tween(350, easing = easeInOut)
    }
}
