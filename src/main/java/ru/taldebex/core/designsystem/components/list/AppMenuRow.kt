/*
 * Draws a tappable menu row and the inset divider that goes between such rows. The row puts a
 * tinted leading icon, a title, a count badge and a trailing caret in one vertically centred line.
 * The title takes all the width the fixed-size parts leave. The divider is a separate composable,
 * so callers place AppMenuDivider between rows themselves.
 */
package ru.taldebex.core.designsystem.components.list

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.taldebex.core.designsystem.components.badge.CountBadge
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

/** Строка «меню» списка: leading-иконка + заголовок + [badgeCount] + chevron. */
@Composable
fun AppMenuRow(
    @DrawableRes leadingIcon: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badgeCount: Int = 0,
) {
    val colors = AppTheme.colors
    // clickable comes before padding, so the touch target covers the padded area and a tap
    // anywhere on the row fires onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space18),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icons pass a null content description, so they are treated as decorative and the
        // title carries the row's meaning.
        Icon(
            painter = painterResource(leadingIcon),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = colors.accent,
        )
        // weight(1f) gives the title all width left after the icons and badge, which pushes the
        // badge and caret to the end edge.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.bodySemibold,
            color = colors.textPrimary,
        )
        // badgeCount is passed through unchanged, and its default is 0.
        CountBadge(count = badgeCount)
        Icon(
            painter = painterResource(AppIcons.caretRight),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colors.textSecondary,
        )
    }
}

/** Разделитель меню с отступом 56dp. */
@Composable
fun AppMenuDivider(modifier: Modifier = Modifier) {
    // Start indent and thickness are fixed here, and only the modifier can be changed by callers.
    AppDivider(modifier = modifier, startIndent = 56.dp, thickness = 0.5.dp)
}
