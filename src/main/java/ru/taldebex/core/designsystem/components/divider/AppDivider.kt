package ru.taldebex.core.designsystem.components.divider

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * A line in the separator colour; [startIndent] leaves a gap at the start. Defaults are no start
 * indent, a hairline and the theme's separator color.
 */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    startIndent: Dp = 0.dp,
    thickness: Dp = Dp.Hairline,
    color: Color = AppTheme.colors.separator,
) {
    HorizontalDivider(
        modifier = modifier.padding(start = startIndent),
        thickness = thickness,
        color = color,
    )
}

@Composable
fun AppVerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = Dp.Hairline,
    color: Color = AppTheme.colors.separator,
) {
    VerticalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color,
    )
}
