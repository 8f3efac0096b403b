/*
 * Defines two small themed labels: a capsule badge showing a count and a status label that pairs
 * an icon with text. CountBadge draws nothing for zero or negative counts and shortens large
 * counts to two characters. StatusLabel maps each StatusLabelStyle to a content color, a container
 * color and an icon, then lays them out in a padded row with rounded corners.
 */
package ru.taldebex.core.designsystem.components.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.designsystem.theme.CapsuleShape

@Composable
public fun CountBadge(
    count: Int,
    modifier: Modifier = Modifier,
    size: CountBadgeSize = CountBadgeSize.Regular,
    containerColor: Color = AppTheme.colors.accent,
    contentColor: Color = AppTheme.colors.onAccent,
) {
    // Zero or negative counts emit no layout at all, so callers can place the badge without
    // checking the count first.
    if (count <= 0) return
    // Counts above nine are shortened to "9+".
    val label = if (count > 9) "9+" else count.toString()
    // minSize applies to both axes, so a single digit fills a square minimum. Horizontal padding
    // is added only for the two-character label. For example, a count of 5 gets no padding, while
    // 12 becomes "9+" with size.horizontalPadding on each side.
    Box(
        modifier =
            modifier
                .sizeIn(minWidth = size.minSize, minHeight = size.minSize)
                .background(containerColor, CapsuleShape)
                .padding(horizontal = if (label.length > 1) size.horizontalPadding else 0.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = contentColor,
            style = AppTheme.typography.caption2Bold,
        )
    }
}

@Composable
public fun StatusLabel(
    text: String,
    style: StatusLabelStyle,
    modifier: Modifier = Modifier,
) {
    // Each branch assigns all three vals. A style with no branch would leave them unassigned, and
    // the code would not compile.
    val colors = AppTheme.colors
    val contentColor: Color
    val containerColor: Color
    val icon: Int
    when (style) {
        StatusLabelStyle.Success -> {
            contentColor = colors.successText
            containerColor = colors.successContainer
            icon = AppIcons.checkCircle
        }

        StatusLabelStyle.Warning -> {
            contentColor = colors.warning
            containerColor = colors.warningContainer
            icon = AppIcons.clock
        }

        StatusLabelStyle.Error -> {
            contentColor = colors.danger
            containerColor = colors.dangerContainer
            icon = AppIcons.warning
        }

        StatusLabelStyle.Info -> {
            contentColor = colors.accent
            containerColor = colors.accentContainer
            icon = AppIcons.info
        }

        // Neutral reuses the info icon, so it differs from Info only in its colors.
        StatusLabelStyle.Neutral -> {
            contentColor = colors.neutralText
            containerColor = colors.backgroundSubtle
            icon = AppIcons.info
        }
    }
    // The background is applied before the padding, so the container color also covers the padded
    // area.
    Row(
        modifier =
            modifier
                .background(containerColor, RoundedCornerShape(AppTheme.shapes.sm))
                .padding(
                    horizontal = AppSpacing.space6,
                    vertical = AppSpacing.space4,
                ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space4),
    ) {
        // With a null contentDescription, accessibility services skip the icon and leave the text
        // as the spoken label. The tint matches the text color.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = contentColor,
        )
        Text(
            text = text,
            color = contentColor,
            style = AppTheme.typography.captionSemibold,
        )
    }
}
