package ru.taldebex.ui.talranex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppIconButton
import ru.taldebex.core.designsystem.components.state.BlockingLoader
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * Офисы: карта с точками офисов ([content] получает высоту листа), над ней лист со списком по
 * городам и кнопкой маршрута, кнопка закрытия и блокирующий лоадер.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TalraNexScreen(
    state: TalraNexUiState,
    actions: TalraNexActions,
    sheetState: SheetState,
    listState: LazyListState,
    content: @Composable (Dp) -> Unit,
) {
    BoxWithConstraints {
        // The sheet starts at 42% of the screen's height.
        val sheetHeight = maxHeight * 0.42f
        BottomSheetScaffold(
            sheetContent = {
                OfficeListSheet(
                    state = state,
                    actions = actions,
                    listState = listState,
                    // The list takes the part of the sheet that is on screen, at least sheetHeight.
                    modifier = Modifier.fillMaxWidth().layout { measurable, constraints ->
                        if (!constraints.hasBoundedHeight) {
                            val placeable = measurable.measure(constraints)
                            return@layout layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                        }
                        val maxHeight = constraints.maxHeight
                        val floor = sheetHeight.roundToPx().coerceAtMost(maxHeight)
                        // the sheet offset may not be known yet; fall back to the padded size then
                        val offset = runCatching { sheetState.requireOffset() }.getOrNull()
                        val height = offset?.let { (maxHeight - it).roundToInt().coerceIn(floor, maxHeight) } ?: floor
                        val placeable = measurable.measure(constraints.copy(minHeight = height, maxHeight = height))
                        layout(constraints.maxWidth, maxHeight) { placeable.place(0, 0) }
                    },
                )
            },
            scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState),
            sheetPeekHeight = sheetHeight,
            sheetShape = RoundedCornerShape(topStart = AppTheme.shapes.xl, topEnd = AppTheme.shapes.xl),
            sheetContainerColor = AppTheme.colors.backgroundBase,
            sheetContentColor = AppTheme.colors.textPrimary,
            containerColor = AppTheme.colors.backgroundBase,
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                content(sheetHeight)
                BlockingLoader(visible = state.loading)
                CloseButton(
                    onClose = actions.onClose,
                    modifier = Modifier.padding(start = AppSpacing.space16, top = AppSpacing.space8),
                )
            }
        }
    }
}

/** Лист: список офисов по городам и кнопка маршрута. */
@Composable
fun OfficeListSheet(
    state: TalraNexUiState,
    actions: TalraNexActions,
    listState: LazyListState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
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
}

/** Кнопка закрытия экрана поверх карты. */
@Composable
fun CloseButton(onClose: () -> Unit, modifier: Modifier = Modifier) {
    AppIconButton(
        icon = AppIcons.close,
        contentDescription = null,
        onClick = onClose,
        modifier = modifier.testTag(TalraNexTestTags.CLOSE),
    )
}

/** Высота заголовка города: список прокручивается к офису так, чтобы заголовок над ним был виден. */
val CityHeaderHeight = 48.dp

/** Заголовок города в списке. */
@Composable
fun OfficeSection(title: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().heightIn(min = CityHeaderHeight).padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space8),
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

/** Позиция офиса [officeId] в списке (с учётом заголовков городов) или null. */
fun listIndexOf(state: TalraNexUiState, officeId: String): Int? =
    state.sections.indexOfFirst { it is ListUiItem.Item && it.value.id == officeId }.takeIf { it >= 0 }
