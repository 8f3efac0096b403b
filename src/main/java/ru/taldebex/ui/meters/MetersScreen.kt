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
import n1.f0_2
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.appbar.AppTopBar
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.text.TextResource

private val MeterIconSize = 22.dp

// Sample actions with no-op handlers.
private val PreviewMetersActions =
    MetersActions({}, {}, {}, {}, {}, MeterInputActions({}, {}, {}, {}, {}, {}, {}, {}))

/**
 * The opt-in covers testTagsAsResourceId, which is still an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MetersScreen(
    state: MetersUiState,
    actions: MetersActions,
    photoOcrEnabled: Boolean,
    photo: f0_2?,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundBase)
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
    ) {
        // The bar title is blank because the heading is the first list item, so it scrolls away
        // with the content.
        AppTopBar(
            title = "",
            navigation = AppTopBarNavigation.Close,
            onNavigationClick = actions.onClose,
        )
        // weight(1f) gives the list only the height left over. The send button below therefore
        // stays pinned at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.mainStackGap),
        ) {
            item { MetersTitle() }
            // A load error takes priority over content: while it is set, content mode and sections
            // are ignored.
            if (state.loadError) {
                item {
                    MetersLoadFailed(onRetry = actions.onRetry)
                }
            } else {
                when (state.content) {
                    MetersContentMode.Empty -> item {
                        MetersEmptyStub()
                    }

                    // Each section adds one header item and then one item per meter. A section
                    // with no meters still shows its header.
                    MetersContentMode.Content -> state.sections.forEach { section ->
                        item {
                            SectionTitle(section.sectionTitle)
                        }
                        items(section.meters) { meter ->
                            MeterCard(
                                meter = meter,
                                onOpenDetail = { actions.onOpenMeterDetail(meter) },
                            )
                        }
                    }
                }
            }
        }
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

    // The sheet is composed after the Column, so it draws on top of the screen. It exists only
    // while input is non-null, and clearing input closes it.
    state.input?.let { input ->
        MeterInputSheet(input, actions.input, photoOcrEnabled, photo)
    }
}

@Composable
private fun MetersEmptyStub() {
    Text(
        text = stringResource(R.string.meters_empty_stub),
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.space16, vertical = 80.dp),
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyMedium,
    )
}

@Composable
private fun MetersLoadFailed(
    onRetry: () -> Unit,
) {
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
            style = AppTheme.typography.bodySemibold,
        )
    }
}

@Composable
private fun MeterCard(
    meter: MeterItem,
    onOpenDetail: () -> Unit,
) {
    val colors = AppTheme.colors
    val context = LocalContext.current
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (meter.blocked) 0.5f else 1f),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onOpenDetail)
                .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space12),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    MeterServiceIconView(
                        service = meter.service.toMeterServiceIcon(),
                        modifier = Modifier.size(MeterIconSize),
                    )
                    Text(
                        text = context.getString(meter.service.nameRes),
                        modifier = Modifier.weight(1f),
                        color = colors.textPrimary,
                        style = AppTheme.typography.bodyMedium,
                    )
                }
                Spacer(modifier = Modifier.height(1.dp))
                // The volume column appears only when a value exists. For 12.5 it renders "12.5",
                // a space, then the unit string.
                meter.consumptionVolume?.let { volume ->
                    Text(
                        text = "$volume ${stringResource(R.string.unit_m3)}",
                        color = colors.textSecondary,
                        style = AppTheme.typography.bodyMedium,
                    )
                }
            }
            Spacer(modifier = Modifier.height(AppSpacing.space8))
            // The row order here fixes the table order. selectable lets the user select and copy
            // values such as the serial number.
            RawDataTable(
                rows =
                    listOf(
                        stringResource(R.string.meters_row_service_number) to meter.serviceNumber,
                        stringResource(R.string.meters_row_meter_serial_number) to meter.serialNumber,
                        stringResource(R.string.meters_row_meter_type) to meter.meterType,
                        stringResource(R.string.meters_row_meter_mark) to meter.meterMark,
                        stringResource(R.string.meters_row_utility_readings_with_factor) to meter.readingsWithFactor,
                        stringResource(R.string.meters_row_last_tariff, meter.lastReadingDate) to meter.lastTariff,
                    ),
                dividerColor = colors.paperDivider,
                selectable = true,
            )
        }
    }
}

/**
 * The TextResource is resolved against the current context at composition time.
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
