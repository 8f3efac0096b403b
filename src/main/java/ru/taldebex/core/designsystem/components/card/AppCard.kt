package ru.taldebex.core.designsystem.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * App-wide card surface. Four styles:
 *
 * - [AppCardStyle.Content] — extra-large rounding with a 1dp border in
 *   `backgroundSubtle` at 0.6 alpha.
 * - [AppCardStyle.Plain]   — extra-large rounding, no border.
 * - [AppCardStyle.Account] — `accountCard` rounding with a 0.5dp border in
 *   the theme's `border` color.
 * - [AppCardStyle.Form]    — large rounding, no border.
 *
 * The card is clipped to its shape, filled with [containerColor] and lays
 * out [content] in a [Column]. The caller controls padding through
 * [modifier] or inside the `content` lambda.
 */
@Composable
public fun AppCard(
    modifier: Modifier = Modifier,
    style: AppCardStyle = AppCardStyle.Content,
    containerColor: Color = AppTheme.colors.backgroundElevated,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = RoundedCornerShape(
        when (style) {
            // Plain shares Content's rounding and differs only by having no border.
            AppCardStyle.Plain,
            AppCardStyle.Content,
            -> AppTheme.shapes.xl
            AppCardStyle.Account -> AppTheme.shapes.accountCard
            AppCardStyle.Form -> AppTheme.shapes.lg
        },
    )
    val borderModifier: Modifier = when (style) {
        AppCardStyle.Content -> Modifier.border(
            width = 1.dp,
            color = AppTheme.colors.backgroundSubtle.copy(alpha = 0.6f),
            shape = shape,
        )
        AppCardStyle.Account -> Modifier.border(
            width = 0.5.dp,
            color = AppTheme.colors.border,
            shape = shape,
        )
        // The bare Modifier makes then() add nothing for borderless styles.
        AppCardStyle.Plain,
        AppCardStyle.Form,
        -> Modifier
    }
    // Order matters: clip comes before background so the fill follows the rounded corners, and the
    // border comes after the fill so it draws on top of it. Anything in the caller's modifier
    // applies outside the clip, so padding there spaces the card rather than its content.
    Column(
        modifier = modifier
            .clip(shape)
            .background(containerColor)
            .then(borderModifier),
        content = content,
    )
}
