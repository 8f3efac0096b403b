/*
 * Renders account selection chips for the design system. Each chip is a Surface whose colors
 * follow selection, and its content shows the title and a status line tinted by the account
 * indicator. AccountChipRow places the chips in a lazy horizontal row, marks the one at
 * selectedIndex and reports clicks by index. It also scrolls so the selection stays visible. The
 * skeleton row reuses the same chip with a placeholder item, disabled and under a shimmer, and
 * AccountListButton copies the chip's container styling for a plain text label.
 */
package ru.taldebex.core.designsystem.components.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import ru.taldebex.core.designsystem.components.state.shimmer
import ru.taldebex.core.designsystem.theme.AppColors
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

/** Empty placeholder shown during skeleton loading. */
val EmptyAccountChip = AccountChipItem(key = "", title = "\u2116 0000000", indicator = AccountIndicator.Neutral, stateDescription = "")

/** Selectable account chip. */

@Composable
fun AccountChip(
    item: AccountChipItem,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
) {
    // Colors are read once here and passed down to the content, so the container and the content
    // use the same palette.
    val colors = AppTheme.colors

    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier.semantics {
            // The spoken description is the title plus a status phrase for Positive or Negative.
            // Neutral adds nothing, so a neutral chip is announced by its title alone.
            contentDescription = buildString {
                append(item.title)
                when (item.indicator) {
                    AccountIndicator.Positive -> append(", overdue")
                    AccountIndicator.Negative -> append(", payment approaching")
                    AccountIndicator.Neutral -> {}
                }
            }
        },
        enabled = !disabled,
        shape = RoundedCornerShape(AppTheme.shapes.chip),
        color = if (selected) {
            // Selection, not the disabled flag, picks the container and content colors here;
            // disabled only changes the title color inside AccountChipContent.
            colors.accentContainer
        } else {
            colors.backgroundElevated
        },
        contentColor = if (selected) {
            colors.accent
        } else {
            colors.textPrimary
        },
        border = BorderStroke(0.5.dp, colors.border),
        content = {
            AccountChipContent(
                item = item,
                colors = colors,
                enabled = !disabled,
            )
        },
    )
}

/**
 * Scrollable row of account chips.
 *
 * @param leadingContent optional item shown before the chips.
 */
@Composable
fun AccountChipRow(
    items: ImmutableList<AccountChipItem>,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)? = null,
) {
    // The state is remembered across recompositions, so the scroll position survives and the
    // effect below can drive it.
    val listState = rememberLazyListState()
    // Chip positions are shifted by one when a leading item precedes them
    val indexOffset = if (leadingContent != null) 1 else 0

    // Auto-scroll to selected item whenever selection or the list size changes
    LaunchedEffect(selectedIndex, indexOffset, items.size) {
        // The guard skips scrolling when the selection is out of range, such as -1 for no
        // selection or any index on an empty list.
        if (selectedIndex in items.indices) {
            // For example, with leading content present and selectedIndex 2, the matching chip is
            // lazy item 3.
            val targetIndex = selectedIndex + indexOffset
            listState.animateScrollToItem(targetIndex)
        }
    }

    LazyRow(
        state = listState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = AppSpacing.mainHorizontal),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading item is emitted before the chips, which is the shift that indexOffset
        // accounts for.
        if (leadingContent != null) {
            item { leadingContent() }
        }
        // No keys are given, so items are identified by position. The index passed to onItemClick
        // is the position in items, without the leading offset.
        itemsIndexed(
            items = items,
        ) { index, item ->
            AccountChip(
                item = item,
                selected = index == selectedIndex,
                onClick = { onItemClick(index) },
            )
        }
    }
}

/** Skeleton placeholder shown during loading. */
@Composable
fun AccountChipRowSkeleton(
    modifier: Modifier = Modifier,
    count: Int = 2,
) {
    Row(
        modifier = modifier
            .shimmer()
            .padding(horizontal = AppSpacing.mainHorizontal),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space4),
    ) {
        // A count of zero or less draws no chips.
        repeat(count) {
            // Being disabled makes the no-op click inert and shows the placeholder title in the
            // tertiary color.
            AccountChip(item = EmptyAccountChip, selected = false, onClick = {}, disabled = true)
        }
    }
}

/** Selectable text button styled like an account chip, with rounded corners. */
@Composable
fun AccountListButton(
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors

    // Uses the same shape, colors and border as AccountChip but sets no custom semantics. Inside
    // the Surface, LocalContentColor resolves to the contentColor chosen here, so the label turns
    // accent when selected.
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(AppTheme.shapes.chip),
        color = if (selected) {
            colors.accentContainer
        } else {
            colors.backgroundElevated
        },
        contentColor = if (selected) {
            colors.accent
        } else {
            colors.textPrimary
        },
        border = BorderStroke(0.5.dp, colors.border),
        content = {
            Text(
                text = text,
                style = AppTheme.typography.chipLabel,
                color = LocalContentColor.current,
            )
        },
    )
}

/**
 * Content layout of [AccountChip].
 */
@Composable
private fun AccountChipContent(
    item: AccountChipItem,
    colors: AppColors,
    enabled: Boolean,
) {
    // The content is two stacked rows: the shield and title first, then the status dot and state
    // text.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.space4),
        ) {
            // indicatorTint may return null, and in that case the shield falls back to the accent
            // color.
            Icon(
                imageVector = AppIcons.Shield,
                contentDescription = "Account status",
                modifier = Modifier.size(AppIconSize.small),
                tint = AppColors.indicatorTint(item.indicator, colors) ?: colors.accent,
            )
            // The title color follows enabled, not selection, so a selected chip's title stays
            // textPrimary rather than taking the Surface's accent. It is limited to a single line.
            Text(
                text = item.title,
                style = AppTheme.typography.chipLabel,
                color = if (enabled) {
                    colors.textPrimary
                } else {
                    colors.textTertiary
                },
                maxLines = 1,
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.space4),
        ) {
            // The dot maps each indicator to a status color; Neutral uses the secondary text
            // color.
            Icon(
                imageVector = AppIcons.Circle,
                contentDescription = "Payment status",
                modifier = Modifier.size(AppIconSize.xSmall),
                tint = when (item.indicator) {
                    AccountIndicator.Positive -> colors.statusPositive
                    AccountIndicator.Negative -> colors.statusNegative
                    AccountIndicator.Neutral -> colors.textSecondary
                },
            )
            // stateDescription is shown as given, so the skeleton's empty value leaves this line
            // blank beside the dot.
            Text(
                text = item.stateDescription,
                style = AppTheme.typography.labelSmall,
                color = colors.textSecondary,
                maxLines = 1,
            )
        }
    }
}
