/*
 * Builds the main screen's cards with Jetpack Compose: a readings card that shows either a
 * placeholder skeleton or a list of per-service rows with an optional outdated banner, a ticket
 * row with loading and skeleton variants, and an empty-services message. ReadingsCard checks which
 * ReadingsUi state it is given and emits the matching private composable, and it passes the same
 * onClick to every reading row. TicketsCard and TicketsSkeletonCard both wrap the one
 * TicketsContentCard and differ only in the flags they pass, so a change to that row affects both.
 * iconSize is the top padding of each reading row and the bottom padding of the last one.
 */
package ru.taldebex.ui.main

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.state.SkeletonBlock
import ru.taldebex.core.designsystem.components.state.shimmer
import ru.taldebex.core.designsystem.components.state.skeleton
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * Used as vertical padding in ServiceReadingCard, not as an icon size. The kind icon and the
 * skeleton block each set their own 22.dp, so changing this value alone does not resize them.
 */
private val iconSize = 22.dp

/**
 * If ui is neither Skeleton nor Content, neither branch runs and the AppCard is drawn with nothing
 * inside it.
 */
@Composable
fun ReadingsCard(
    ui: ReadingsUi,
    onRetry: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isSkeleton = ui is ReadingsUi.Skeleton
    val isContent = ui is ReadingsUi.Content
    // animateContentSize animates the card's height when the content changes, for example from the
    // short skeleton row to a list of readings.
    AppCard(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
    ) {
        if (isSkeleton) {
            ReadingsSkeletonCard()
        }
        if (isContent) {
            // The explicit cast is needed because the type check was stored in a Boolean, and
            // Kotlin does not smart-cast through one. It cannot fail here because isContent is
            // true.
            val content = ui as ReadingsUi.Content
            if (content.isOutdated) {
                OutdatedCard(onRetry)
            }
            // Every row gets iconSize as top padding, and only the last row also gets it as bottom
            // padding. With three readings, each row is 22dp below the one above it and the card
            // ends 22dp below the third. An empty list leaves only the outdated banner, if there
            // is one.
            content.readings.forEachIndexed { index, reading ->
                ServiceReadingCard(
                    reading = reading,
                    onClick = onClick,
                    bottomPadding = if (index == content.readings.lastIndex) iconSize else 0.dp,
                )
            }
        }
    }
}

@Composable
private fun ReadingsSkeletonCard() {
    // Follows the layout of ServiceReadingCard so the swap to content moves little: a leading 22dp
    // block, two stacked text-line blocks in the weighted column, and a trailing value block. The
    // shimmer modifier is applied to the whole row.
    Row(
        modifier = Modifier
            .shimmer()
            .padding(horizontal = AppSpacing.space16),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SkeletonBlock(22.dp, 22.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.space6),
        ) {
            SkeletonBlock(120.dp, 17.dp)
            SkeletonBlock(90.dp, 11.dp)
        }
        SkeletonBlock(48.dp, 22.dp)
    }
}

@Composable
private fun OutdatedCard(onClick: () -> Unit) {
    // The message text takes all remaining width through weight(1f), which keeps the refresh
    // button at the end. Its onClick is the onRetry callback that ReadingsCard passes in.
    Row(
        modifier = Modifier
            .padding(start = AppSpacing.space16, end = AppSpacing.space8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.main_readings_outdated),
            style = AppTheme.typography.footnoteMedium,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.weight(1f),
        )
        AppTextButton(
            text = stringResource(R.string.main_readings_refresh),
            onClick = onClick,
            textStyle = AppTheme.typography.footnoteSemibold,
        )
    }
}

@Composable
private fun MessageCard(
    titleRes: Int,
    subtitleRes: Int,
    buttonRes: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppSpacing.space16, top = AppSpacing.space24, end = AppSpacing.space16),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.space8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(titleRes),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(subtitleRes),
            style = AppTheme.typography.footnoteMedium,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        AppTextButton(
            text = stringResource(buttonRes),
            onClick = onClick,
            textStyle = AppTheme.typography.bodySemibold,
        )
    }
}

/**
 * A single row per service reading. A tap anywhere on the row calls the shared onClick, and
 * onClickLabel gives accessibility services the main_send text as the action name.
 */
@Composable
private fun ServiceReadingCard(
    reading: ServiceReading,
    onClick: () -> Unit,
    bottomPadding: Dp,
) {
    val colors = AppTheme.colors
    val context = LocalContext.current
    // clickable comes before padding in the modifier chain, so the touch area includes the padding
    // around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClickLabel = stringResource(R.string.main_send),
                onClick = onClick,
            )
            .padding(start = AppSpacing.space16, top = iconSize, end = AppSpacing.space16, bottom = bottomPadding),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val kindIcon = reading.kind.icon
        // The kind icon is optional. spacedBy only adds gaps between children that are emitted, so
        // when the icon is absent the text column starts right at the start padding.
        if (kindIcon != null) {
            // Color.Unspecified keeps the drawable's own colors. The tariff icon below, by
            // contrast, is tinted textSecondary.
            Icon(
                painter = painterResource(kindIcon),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Color.Unspecified,
            )
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.space6),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(reading.kind.title),
                    style = AppTheme.typography.bodyMedium,
                    color = colors.textPrimary,
                )
                val tariffIcon = reading.tariff.icon
                if (tariffIcon != null) {
                    Icon(
                        painter = painterResource(tariffIcon),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = colors.textSecondary,
                    )
                }
            }
            // Both texts are resolved with the context read from LocalContext at the top of the
            // function.
            Text(
                text = reading.transferText.resolve(context),
                style = AppTheme.typography.footnoteMedium,
                color = colors.textSecondary,
            )
        }
        // When consumption is null, consumptionText is still drawn, but at 40% opacity (alpha
        // 0.4f), which marks that no consumption value is present.
        Text(
            text = reading.consumptionText.resolve(context),
            style = AppTheme.typography.title2,
            color = colors.textSecondary,
            modifier = Modifier.alpha(if (reading.consumption == null) 0.4f else 1f),
        )
    }
}

/**
 * Wraps the ticket row in a full-width card. While isLoading is true, the row shows a spinner and
 * ignores taps.
 */
@Composable
fun TicketsCard(
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppCard(
        modifier = modifier.fillMaxWidth(),
    ) {
        TicketsContentCard(isLoading, onClick)
    }
}

/**
 * Shared by the real and placeholder ticket cards. Taps are enabled only when both isLoading and
 * isSkeleton are false. With isLoading=true, the row cannot be clicked and the spinner sits just
 * before the caret.
 */
@Composable
private fun TicketsContentCard(
    isLoading: Boolean,
    onClick: () -> Unit,
    isSkeleton: Boolean = false,
) {
    val accentColor = AppTheme.colors.accent
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shimmer(isSkeleton)
            .clickable(
                enabled = !isLoading && !isSkeleton,
                onClick = onClick,
            )
            .padding(AppSpacing.space16),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(AppIcons.receipt),
            contentDescription = null,
            modifier = Modifier.size(20.dp).skeleton(isSkeleton),
            tint = accentColor,
        )
        Text(
            text = stringResource(R.string.main_ticket),
            style = AppTheme.typography.title3,
            color = accentColor,
        )
        // The weighted spacer pushes the optional spinner and the caret to the end of the row,
        // after the title.
        Spacer(Modifier.weight(1f))
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = AppTheme.colors.textSecondary,
                strokeWidth = 2.dp,
            )
        }
        Icon(
            painter = painterResource(AppIcons.caretRight),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = accentColor,
        )
    }
}

/**
 * Passes an empty onClick, which never runs: isSkeleton=true keeps clickable disabled.
 */
@Composable
fun TicketsSkeletonCard(
    modifier: Modifier = Modifier,
) {
    AppCard(
        modifier = modifier.fillMaxWidth(),
    ) {
        TicketsContentCard(
            isLoading = false,
            onClick = {},
            isSkeleton = true,
        )
    }
}

/**
 * Unlike the other public cards, it is not wrapped in AppCard and takes no modifier, so the caller
 * decides where it goes. Its icon uses the accent color at 30% alpha.
 */
@Composable
fun EmptyServicesCard() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppSpacing.space16, top = AppSpacing.space32, end = AppSpacing.space16, bottom = 30.dp),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.space8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(AppIcons.emptyService),
            contentDescription = null,
            modifier = Modifier.size(width = 80.dp, height = 60.dp),
            tint = AppTheme.colors.accent.copy(alpha = 0.3f),
        )
        Text(
            text = stringResource(R.string.main_empty_services_title),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textPrimary,
        )
        Text(
            text = stringResource(R.string.main_empty_services_subtitle),
            style = AppTheme.typography.footnoteMedium,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}
