/*
 * Draws a circular avatar that shows the initials taken from a first name over a linear gradient
 * picked from those initials and the current light or dark theme, with circle and text sizes taken
 * from an AvatarSize.
 */
package ru.taldebex.core.designsystem.components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import ru.taldebex.core.designsystem.theme.AppTheme

@Composable
public fun AppAvatar(
    firstName: String,
    modifier: Modifier = Modifier,
    size: AvatarSize = AvatarSize.Large,
) {
    // The gradient and the text both depend only on these initials, so names that give the same
    // initials get the same colors.
    val initials = AvatarColors.displayInitials(firstName)
    val isDark = !AppTheme.colors.isLight
    // Keyed on the initials and dark mode, so the brush is rebuilt only when one of them changes,
    // not on every recomposition.
    val brush =
        remember(initials, isDark) {
            val gradient = AvatarColors.gradient(initials, isDark)
            Brush.linearGradient(colors = gradient)
        }
    // The avatar size is given in dp; the initials scale with it.
    val fontSize = with(LocalDensity.current) { size.fontSize.toSp() }
    // Setting line height equal to font size removes extra leading, so the single line of initials
    // stays centered in the circle.
    val textStyle =
        AppTheme.typography.title1.copy(
            fontSize = fontSize,
            lineHeight = fontSize,
        )
    // Clipping comes before the background, so the gradient is painted only inside the circle.
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .size(size.dimension)
                .clip(CircleShape)
                .background(brush),
    ) {
        Text(
            text = initials,
            color = AppTheme.colors.textPrimary,
            style = textStyle,
        )
    }
}
