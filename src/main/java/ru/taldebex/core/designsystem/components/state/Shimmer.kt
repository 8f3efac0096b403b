/*
 * Draws a moving diagonal gradient over the receiver, or returns it unchanged when disabled. An
 * infinite transition drives an offset from 0 to 1000 over 1200 ms and restarts from 0 each cycle.
 * The gradient's endpoints are placed from that offset, so the lighter middle band sweeps across.
 */
package ru.taldebex.core.designsystem.components.state

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import ru.taldebex.core.designsystem.theme.AppTheme

fun Modifier.shimmer(
    enabled: Boolean = true,
): Modifier = if (!enabled) {
    this
} else {
    composed {
        val transition = rememberInfiniteTransition(label = "shimmer")
        val offset = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1200),
                repeatMode = RepeatMode.Restart,
            ),
            label = "shimmer-offset",
        )
        val shimmerBrush = Brush.linearGradient(
            colors = listOf(
                AppTheme.colors.backgroundSubtle.copy(alpha = 0.7f),
                AppTheme.colors.backgroundElevated.copy(alpha = 0.95f),
                AppTheme.colors.backgroundSubtle.copy(alpha = 0.7f),
            ),
            start = Offset(offset.value - 320f, 0f),
            end = Offset(offset.value, 220f),
        )
        background(brush = shimmerBrush)
    }
}
