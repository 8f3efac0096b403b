/*
 * Provides loading-state UI: a full-size overlay with a centered spinner that fades in and out and
 * blocks taps while shown, and placeholder blocks tinted with the theme's subtle background.
 * SkeletonBlock only fixes a size and passes its look to the skeleton modifier, so both share one
 * placeholder style.
 */
package ru.taldebex.core.designsystem.components.state

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.taldebex.core.designsystem.theme.AppMotion
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * Default 4 dp rounded shape for skeleton placeholders when the caller passes none.
 */
private val defaultCornerSize = RoundedCornerShape(4.dp)

@Composable
fun BlockingLoader(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(AppMotion.overlay()),
        exit = fadeOut(AppMotion.overlay()),
    ) {
        // clickable with no indication and an empty onClick swallows taps, so content underneath
        // cannot be pressed while the loader is visible, and no ripple is drawn.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun SkeletonBlock(
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(width = width, height = height)
            .skeleton(),
    )
}

/**
 * With enabled false the receiver comes back unchanged; otherwise composed gives a composition
 * scope so the theme color is read where the modifier is applied.
 */
fun Modifier.skeleton(
    enabled: Boolean = true,
    shape: Shape = defaultCornerSize,
): Modifier = if (!enabled) {
    this
} else {
    composed {
        background(
            color = AppTheme.colors.backgroundSubtle,
            shape = shape,
        )
    }
}
