/*
 * Renders the meters screen from a MetersUiState and reports user taps through the callbacks in
 * MetersActions; it keeps no state of its own. A column stacks the top bar, a scrolling lazy list
 * and a send button pinned below it. The list shows skeleton cards, an error block, an empty stub
 * or titled sections of meter cards, depending on flags in the state. A tapped card passes its oid
 * to onCounterClick. While the state carries an input value, MeterInputSheet is composed after the
 * column, with the torch flag and photo passed through.
 */
package ru.taldebex.ui.meters

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Box
import ru.taldebex.core.designsystem.components.badge.StatusLabel
import ru.taldebex.core.designsystem.components.badge.StatusLabelStyle
import ru.taldebex.core.designsystem.components.state.SkeletonBlock
import ru.taldebex.core.designsystem.components.state.shimmer
import ru.taldebex.core.designsystem.components.text.NumericText
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.appbar.AppTopBar
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.text.TextResource

/**
 * Used as the icon size in MeterCard and as both sides of the square skeleton block in
 * MeterCardPlaceholder, so changing it resizes both.
 */
val ScreenPadding = 22.dp

// Sample actions with no-op handlers.
private val PreviewMetersActions =
    MetersActions({}, {}, {}, {}, {}, MeterInputActions({}, {}, {}, {}, {}, {}, {}, {}))

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI semantics
 * property.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MetersScreen(
    state: MetersUiState,
    actions: MetersActions,
    hasTorch: Boolean,
    photo: ImageBitmap?,
) {
    // Setting testTagsAsResourceId here exposes every descendant testTag, such as "sendReadings"
    // and "metersRetry", as a resource id to tools outside Compose. mergeDescendants = false keeps
    // the children as separate semantics nodes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundBase)
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
    ) {
        // The title is left empty because MetersTitle shows the heading inside the list; the close
        // icon calls onClose.
        AppTopBar(
            title = "",
            navigation = AppTopBarNavigation.Close,
            onNavigationClick = actions.onClose,
        )
        // weight(1f) gives the list all the height left after the top bar and button, so the send
        // button stays at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.mainStackGap),
        ) {
            // The heading is the first item in every state, so it scrolls away with the content
            // rather than staying fixed.
            item { MetersTitle() }
            // Loading, then a load error, then the empty stub, then the sections: only one of
            // them shows.
            if (state.loading) {
                // Always exactly three skeleton cards with no keys, whatever the real number of
                // meters turns out to be.
                items(3) { MeterCardPlaceholder() }
            } else if (state.loadFailed) {
                item {
                    // The retry callback comes straight from MetersActions; this block does not
                    // clear the error or show loading itself.
                    MetersLoadFailed(onRetry = actions.onRetry)
                }
            } else {
                // isEmpty is read only once loading and loadFailed are both false.
                when (state.isEmpty) {
                    true -> item {
                        MetersEmptyStub()
                    }

                    // Each section adds one header item followed by one item per meter, so two
                    // sections of three meters give eight items after the heading.
                    false -> state.sections.forEach { section ->
                        item {
                            SectionTitle(section.title)
                        }
                        // Keys must be unique across the whole LazyColumn, not only within a
                        // section, so the same oid appearing in two sections makes Compose throw.
                        items(section.items, key = { meter -> meter.oid }) { meter ->
                            MeterCard(
                                meter = meter,
                                onOpenDetail = { actions.onCounterClick(meter.oid) },
                            )
                        }
                    }
                }
                // The skip-counter button comes once, after every section.
                if (!state.isEmpty) item {
                    // The Box only centres the text button across the full list width.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        AppTextButton(
                            text = stringResource(R.string.meters_miss_counter),
                            onClick = actions.onMissCounter,
                            modifier = Modifier.padding(vertical = AppSpacing.space8).testTag("missCounter"),
                        )
                    }
                }
            }
        }
        // The button stays outside the list and is present in every state, including loading and
        // error; only canSend decides whether it is enabled, and sending switches it to its
        // loading look.
        AppButton(
            text = stringResource(R.string.meters_send),
            onClick = actions.onSend,
            enabled = state.canSend,
            loading = state.sending,
            modifier = Modifier.fillMaxWidth()
                .padding(start = AppSpacing.space16, end = AppSpacing.space16, top = AppSpacing.space8, bottom = AppSpacing.space12)
                .testTag("sendReadings"),
        )
    }

    // Composed only while state.input is non-null; the input, the input callbacks, the torch flag
    // and the photo are handed over unchanged.
    state.input?.let { input ->
        MeterInputSheet(input, actions.input, hasTorch, photo)
    }
}

@Composable
private fun MetersEmptyStub() {
    // The large vertical padding of 80.dp places the message well below the heading, since it is
    // the only item after it.
    Text(
        text = stringResource(R.string.meters_empty_stub),
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.space16, vertical = 80.dp),
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyMedium,
    )
}

@Composable
fun MetersLoadFailed(
    onRetry: () -> Unit,
) {
    // Title, subtitle and retry button are centred and spaced evenly; the retry button carries the
    // "metersRetry" test tag.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space32),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.space8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.meters_load_failed_title),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium,
        )
        Text(
            text = stringResource(R.string.meters_load_failed_subtitle),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.footnoteMedium,
        )
        AppTextButton(
            text = stringResource(R.string.meters_retry),
            onClick = onRetry,
            modifier = Modifier.testTag("metersRetry"),
            textStyle = AppTheme.typography.bodySemibold,
        )
    }
}

/**
 * Shows one meter: an optional service icon, then serial, service and verification text, then the
 * reading with its unit and a not-sent label for drafts.
 */
@Composable
private fun MeterCard(
    meter: MeterItem,
    onOpenDetail: () -> Unit,
) {
    val colors = AppTheme.colors
    // TextResource values are turned into strings with resolve(context), so the current Context is
    // read once for all three texts.
    val context = LocalContext.current
    // A blocked meter is only dimmed to half opacity; the click handler below stays attached, so
    // it still opens the detail.
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (meter.blocked) 0.5f else 1f),
    ) {
        // clickable comes before padding, so the padded area is part of the touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onOpenDetail)
                .padding(AppSpacing.space16),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon appears only when serviceIcon is non-null; Color.Unspecified keeps the
            // drawable's own colours, and a null contentDescription marks it as decorative.
            meter.serviceIcon?.let { iconRes ->
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(ScreenPadding),
                    tint = Color.Unspecified,
                )
            }
            // weight(1f) lets the text column take the width left after the icon and the value
            // column, so long titles wrap rather than pushing the reading off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.space4),
            ) {
                Text(
                    text = meter.serial.resolve(context),
                    color = colors.textSecondary,
                    style = AppTheme.typography.footnoteMedium,
                )
                Text(
                    text = meter.serviceTitle.resolve(context),
                    color = colors.textPrimary,
                    style = AppTheme.typography.title3Semibold,
                )
                // An expired verification turns this line to the danger colour; otherwise it
                // matches the serial.
                Text(
                    text = meter.verification.resolve(context),
                    color = if (meter.verificationExpired) colors.danger else colors.textSecondary,
                    style = AppTheme.typography.footnoteMedium,
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(AppSpacing.space2),
                horizontalAlignment = Alignment.End,
            ) {
                Row(verticalAlignment = Alignment.Bottom) {
                    // A draft reading uses the primary text colour and a sent one the secondary
                    // colour, so unsent values stand out.
                    NumericText(
                        meter.value,
                        AppTheme.typography.largeTitleMedium,
                        if (meter.isDraft) colors.textPrimary else colors.textSecondary,
                    )
                    // A unit that is empty or only whitespace is skipped entirely, together with
                    // its start padding.
                    if (!meter.unit.isBlank()) {
                        Text(
                            text = meter.unit,
                            modifier = Modifier.padding(start = AppSpacing.space4),
                            color = colors.textSecondary,
                            style = AppTheme.typography.title3,
                        )
                    }
                }
                // The warning label repeats the draft state that the value colour already signals.
                if (meter.isDraft) {
                    StatusLabel(
                        stringResource(R.string.meters_not_sent),
                        StatusLabelStyle.Warning,
                    )
                }
            }
        }
    }
}

/** Карточка-заглушка, пока список загружается. */
@Composable
private fun MeterCardPlaceholder() {
    // shimmer is applied before padding, so the effect covers the whole inner row.
    AppCard(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.shimmer().padding(AppSpacing.space16),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The square block has the same size as a real card's icon, and the wider block takes
            // the place of the text.
            SkeletonBlock(width = ScreenPadding, height = ScreenPadding)
            SkeletonBlock(width = 160.dp, height = 48.dp)
        }
    }
}

/**
 * Resolves a section's TextResource with the current Context and draws it as a header with extra
 * top padding to separate sections.
 */
@Composable
private fun SectionTitle(resource: TextResource) {
    Text(
        text = resource.resolve(LocalContext.current),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppSpacing.space16, end = AppSpacing.space16, top = AppSpacing.space16, bottom = AppSpacing.space8),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title2,
    )
}

/**
 * The screen heading, tagged "metersTitle", shown as the first list item in every state.
 */
@Composable
private fun MetersTitle() {
    Text(
        text = stringResource(R.string.meters_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppSpacing.space16)
            .testTag("metersTitle"),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title1,
    )
}
