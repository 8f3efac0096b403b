/*
 * Builds the app's modal bottom sheets on Material 3's ModalBottomSheet: AppModalSheet sets shape,
 * colours, scrim, drag handle and back handling, and AppActionSheet fills it with a title, an
 * optional subtitle and one tappable row per AppSheetAction. Each sheet uses an AppSheetState from
 * rememberAppSheetState, which opens straight at full height. When an action row is tapped,
 * showSheet hides the sheet in a coroutine and only then runs the dismiss callback and the action.
 * A remembered boolean shared between AppActionSheet and showSheet blocks further taps while the
 * hide is running.
 */
package ru.taldebex.core.designsystem.components.sheet

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * Скрывает лист [state] и по завершении вызывает [onShown] и [onHidden].
 * Повторные вызовы, пока [visible] не сброшен, игнорируются.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun showSheet(
    scope: CoroutineScope,
    visible: MutableState<Boolean>,
    state: AppSheetState,
    onShown: () -> Unit,
    onHidden: () -> Unit,
) {
    // A second tap during the hide animation returns here, so the callbacks cannot run twice for
    // one hide.
    if (visible.value) return
    // The flag is set before launching so it is already true by the time the next click is
    // handled.
    visible.value = true
    // hide() suspends until the animation ends. invokeOnCompletion fires when the job finishes
    // normally and also when it is cancelled, for example if the scope dies with the composition.
    scope.launch { state.sheetState.hide() }.invokeOnCompletion {
        // Clearing the flag here lets later taps go through once the callbacks have started.
        visible.value = false
        // onShown runs before onHidden. AppActionSheet passes onDismiss and then the action's
        // onClick, so the sheet is dismissed before the action runs.
        onShown()
        onHidden()
    }
}

/**
 * Обёртка модального листа на стандартном [androidx.compose.material3.ModalBottomSheet] (Material 3).
 *
 * [containerColor] по умолчанию = [AppTheme.colors]`.backgroundBase`. Если задан [onBackPressed],
 * системная «Назад» не закрывает лист, а вызывает этот обработчик.
 *
 * Для простого шита «заголовок + действия» есть [AppActionSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppModalSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: AppSheetState = rememberAppSheetState(),
    containerColor: Color = AppTheme.colors.backgroundBase,
    showDragHandle: Boolean = true,
    onBackPressed: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Лист не заходит под статус-бар.
    val sheetModifier = Modifier
        .windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
        .then(modifier)
    // Only the top corners are rounded, because the bottom edge sits on the screen edge.
    val topShape = RoundedCornerShape(topStart = AppTheme.shapes.xl, topEnd = AppTheme.shapes.xl)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = sheetModifier,
        sheetState = sheetState.sheetState,
        shape = topShape,
        containerColor = containerColor,
        contentColor = AppTheme.colors.textPrimary,
        tonalElevation = 0.dp,
        scrimColor = Color.Black.copy(alpha = 0.32f),
        dragHandle = if (showDragHandle) { { AppSheetDragHandle() } } else null,
        // При собственном обработчике «Назад» лист не закрывается системно.
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = onBackPressed == null),
    ) {
        // This works together with shouldDismissOnBackPress = false. Back presses reach only
        // onBackPressed and do not close the sheet unless that handler does it.
        if (onBackPressed != null) {
            SheetBackHandler(onBack = onBackPressed)
        }
        content()
    }
}

/** Полоска-ручка в верхней части листа. */
@Composable
fun AppSheetDragHandle() {
    Box(
        modifier = Modifier
            .padding(top = AppSpacing.space6, bottom = AppSpacing.space8)
            .size(width = 36.dp, height = 5.dp)
            .background(
                color = AppTheme.colors.textSecondary.copy(alpha = 0.4f),
                shape = RoundedCornerShape(2.5.dp),
            ),
    )
}

/**
 * Обработчик «Назад» внутри листа: владелец диспетчера ищется по дереву View окна листа.
 */
@Composable
private fun SheetBackHandler(onBack: () -> Unit) {
    // LocalView here is the view hosting the sheet content, so the search starts in the sheet's
    // own view tree.
    val view = LocalView.current
    val owner = view.findViewTreeOnBackPressedDispatcherOwner()
    // If no owner is found, a disabled BackHandler is still composed.
    if (owner == null) {
        // Без владельца диспетчера обработчик регистрируется выключенным.
        BackHandler(enabled = false, onBack = onBack)
        return
    }
    // The found owner replaces the inherited composition local, so BackHandler registers with that
    // owner's dispatcher.
    CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides owner) {
        BackHandler(onBack = onBack)
    }
}

/** Строка действия во всю ширину листа. */
@Composable
private fun SheetActionRow(
    text: String,
    color: Color,
    onClick: () -> Unit,
    bold: Boolean = false,
) {
    // clickable comes before padding, so the vertical padding is part of the touch area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = AppSpacing.space16),
        contentAlignment = Alignment.Center,
    ) {
        // AppActionSheet passes destructive as bold, so destructive actions differ only in weight.
        // Every row gets the same textPrimary colour.
        val style = if (bold) {
            AppTheme.typography.bodySemibold
        } else {
            AppTheme.typography.body
        }
        Text(
            text = text,
            color = color,
            style = style,
        )
    }
}

/**
 * Стандартный action-sheet: заголовок, опциональный подзаголовок и список действий.
 *
 * @param actions список действий.
 * @param onDismiss обработчик закрытия.
 * @param title заголовок.
 * @param subtitle опциональный подзаголовок под заголовком.
 */
@Composable
fun AppActionSheet(
    actions: ImmutableList<AppSheetAction>,
    onDismiss: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    // The same state object goes both to the sheet and to showSheet, so the hide started by a tap
    // animates this sheet.
    val sheetState = rememberAppSheetState()
    val scope = rememberCoroutineScope()
    // Защита от повторного нажатия, пока лист скрывается.
    val hiding = remember { mutableStateOf(false) }
    AppModalSheet(
        onDismiss = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodySemibold,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }
        // Rows appear in list order. An empty list leaves only the title and subtitle.
        actions.forEach { action ->
            SheetActionRow(
                text = action.text,
                color = AppTheme.colors.textPrimary,
                onClick = { showSheet(scope, hiding, sheetState, onDismiss, action.onClick) },
                bold = action.destructive,
            )
        }
    }
}

/** Состояние листа, сразу раскрытого на полную высоту. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberAppSheetState(): AppSheetState {
    // With skipPartiallyExpanded = true the sheet moves only between hidden and fully expanded.
    // There is no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keying remember on sheetState keeps the same wrapper across recompositions and makes a new
    // one only when the underlying state changes.
    return remember(sheetState) { AppSheetState(sheetState) }
}
