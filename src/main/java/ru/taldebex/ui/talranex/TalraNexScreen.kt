package ru.taldebex.ui.talranex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.appbar.AppTopBar
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.state.BlockingLoader
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * Офисы: карта с точками офисов, под ней список по городам и кнопка маршрута.
 */
@Composable
fun TalraNexScreen(
    state: TalraNexUiState,
    actions: TalraNexActions,
    listState: LazyListState = rememberLazyListState(),
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundBase),
    ) {
        AppTopBar(
            title = stringResource(R.string.offices_title),
            onNavigationClick = actions.onClose,
            navigation = AppTopBarNavigation.Close,
            modifier = Modifier.testTag(TalraNexTestTags.CLOSE),
        )
        OfficesMap(
            pins = state.pins,
            selectedId = state.selectedId,
            onPinClick = { id -> actions.onOfficeClick.invoke(id) },
        )
        if (state.isEmpty) {
            Text(
                text = stringResource(R.string.offices_empty),
                modifier = Modifier.fillMaxWidth().padding(AppSpacing.space16),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }
        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f).fillMaxWidth().testTag(TalraNexTestTags.LIST),
        ) {
            itemsIndexed(state.sections) { _, row ->
                when (row) {
                    is ListUiItem.Header -> OfficeSection(row.title)
                    is ListUiItem.Item -> OfficeRow(
                        office = row.value,
                        selected = row.value.id == state.selectedId,
                        onClick = { actions.onOfficeClick.invoke(row.value.id) },
                    )
                }
            }
        }
        AppButton(
            text = stringResource(R.string.offices_route),
            onClick = actions.onRoute,
            enabled = state.routeEnabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space12)
                .testTag(TalraNexTestTags.ROUTE),
        )
    }
    BlockingLoader(visible = state.loading)
}

/** Заголовок города в списке. */
@Composable
fun OfficeSection(title: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space8),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title3Semibold,
    )
}

@Composable
private fun OfficeRow(office: OfficeItem, selected: Boolean, onClick: () -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) AppTheme.colors.accentContainer else AppTheme.colors.backgroundBase)
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space12),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.space4),
    ) {
        Text(text = office.address, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodySemibold)
        Text(text = office.workTime, color = AppTheme.colors.textSecondary, style = AppTheme.typography.footnote)
        office.description?.let {
            Text(text = it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.footnote)
        }
        office.distance?.let {
            Text(text = it.resolve(context), color = AppTheme.colors.textSecondary, style = AppTheme.typography.footnote)
        }
    }
}

/**
 * Карта офисов. Картографический движок здесь не подключён, поэтому точки показываются
 * строкой меток; нажатие на метку выбирает офис так же, как на карте.
 */
@Composable
fun OfficesMap(
    pins: ImmutableList<Pair<String, LatLon>>,
    selectedId: String?,
    onPinClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundSubtle)
            .padding(AppSpacing.space8),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
    ) {
        pins.forEachIndexed { index, (id, position) ->
            OfficePin(
                label = (index + 1).toString(),
                position = position,
                selected = id == selectedId,
                onClick = { onPinClick(id) },
            )
        }
    }
}

/** Метка офиса на карте. */
@Composable
fun OfficePin(label: String, position: LatLon, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier
            .background(if (selected) AppTheme.colors.accent else AppTheme.colors.backgroundElevated)
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.space8, vertical = AppSpacing.space4)
            .testTag("officePin_${position.latitude}_${position.longitude}"),
        color = if (selected) AppTheme.colors.onAccent else AppTheme.colors.textPrimary,
        style = AppTheme.typography.footnoteSemibold,
    )
}

/** Позиция офиса [officeId] в списке (с учётом заголовков городов) или null. */
fun listIndexOf(state: TalraNexUiState, officeId: String): Int? =
    state.sections.indexOfFirst { it is ListUiItem.Item && it.value.id == officeId }.takeIf { it >= 0 }
