/*
 * Draws a fixed-height top app bar with an optional back or close button, a row of trailing
 * actions supplied by the caller, and a centered title with an optional subtitle. AppTopBar emits
 * three children into one Layout and tags each with an AppTopBarSlot layout id so that
 * AppTopBarMeasurePolicy can place them. NavigationButton fills the leading slot and TitleText
 * fills the title slot. The navigation value chooses both the icon and the title typography.
 */
package ru.taldebex.core.designsystem.components.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

import app.ui.topbar.AppTopBarMeasurePolicy
import app.ui.topbar.AppTopBarSlot

/**
 * This is the height of the content only: the padding from windowInsets is applied before it, so a
 * 24dp top inset gives a bar 80dp tall in total.
 */
val AppBarHeight = 56.dp
val HorizontalSpacing16 = AppSpacing.space16

/**
 * The background is set before windowInsetsPadding, so the container color also fills the inset
 * area. The padding is set before height, so the insets add to the 56dp bar height.
 */
@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    onNavigationClick: (() -> Unit)? = null,
    subtitle: String? = null,
    navigation: AppTopBarNavigation = AppTopBarNavigation.Back,
    containerColor: Color = AppTheme.colors.backgroundBase,
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
    trailingActions: @Composable RowScope.() -> Unit = {},
) {
    // This when is used as a value, so it must cover every AppTopBarNavigation case. A new case
    // needs a branch here and one in NavigationButton.
    val titleTypography = when (navigation) {
        AppTopBarNavigation.Back -> AppTheme.typography.navTitle
        AppTopBarNavigation.Close -> AppTheme.typography.title3Bold
    }
    // Leading, trailing and title slots are positioned by the measure policy via their layout ids.
    Layout(
        content = {
            Box(
                modifier = Modifier
                    .layoutId(AppTopBarSlot.Leading)
                    .padding(start = AppSpacing.space4),
            ) {
                // The Leading box is emitted even when onNavigationClick is null, so the measure
                // policy always gets a Leading child. Without a click handler that box holds only
                // its start padding, but navigation still selects the title style.
                if (onNavigationClick != null) {
                    NavigationButton(navigation, onNavigationClick)
                }
            }
            Row(
                modifier = Modifier
                    .layoutId(AppTopBarSlot.Trailing)
                    .padding(end = AppSpacing.space4),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                content = trailingActions,
            )
            TitleText(
                title = title,
                subtitle = subtitle,
                titleStyle = titleTypography,
                modifier = Modifier.layoutId(AppTopBarSlot.Title),
            )
        },
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor, RectangleShape)
            .windowInsetsPadding(windowInsets)
            .height(AppBarHeight),
        measurePolicy = remember { AppTopBarMeasurePolicy },
    )
}

@Composable
private fun NavigationButton(
    navigationType: AppTopBarNavigation,
    clickListener: () -> Unit,
) {
    // The click lambda goes to IconButton unchanged. Only the drawn icon depends on
    // navigationType.
    IconButton(onClick = clickListener) {
        when (navigationType) {
            AppTopBarNavigation.Back -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = null,
                )
            }

            AppTopBarNavigation.Close -> {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * The title and the subtitle are each kept to one line and ellipsized. Truncation happens at
 * whatever width the measure policy gives the Title slot.
 */
@Composable
private fun TitleText(
    title: String,
    subtitle: String?,
    titleStyle: TextStyle,
    modifier: Modifier,
) {
    // The theme colors are read once here and reused by both Text calls.
    val colors = AppTheme.colors
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle,
        )
        // Only a non-null subtitle adds the second line, which uses the secondary text color and
        // footnote typography. When it is null, the column holds just the title.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.footnoteMedium,
            )
        }
    }
}
