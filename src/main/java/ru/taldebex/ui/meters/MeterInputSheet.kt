/*
 * Draws a modal bottom sheet for entering a meter reading and reports every user action through a
 * MeterInputActions callback set. Nothing here stores the reading. Key presses leave through the
 * callbacks, and the caller passes back a new MeterInputState. The sheet stacks a header, the
 * value display, a number pad and an action row in one column, and each of them reads only from
 * that state. Pressing apply first closes the sheet, then calls onApply. The torch and camera
 * buttons only show flags from the state and pass their clicks on.
 */
package ru.taldebex.ui.meters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import kotlinx.coroutines.launch

import androidx.compose.ui.graphics.ImageBitmap

import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppButtonColors
import ru.taldebex.core.designsystem.components.button.AppButtonDefaults
import ru.taldebex.core.designsystem.components.button.AppIconButton
import ru.taldebex.core.designsystem.components.numberpad.NumberPad
import ru.taldebex.core.designsystem.components.sheet.AppModalSheet
import ru.taldebex.core.designsystem.components.sheet.rememberAppSheetState
import ru.taldebex.core.designsystem.components.text.NumericText
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * The display changes only when the caller supplies a rebuilt state after onKey, onBackspace or
 * onClear, because the sheet keeps no copy of the entered value.
 */
@Composable
fun MeterInputSheet(
    state: MeterInputState,
    actions: MeterInputActions,
    torchAvailable: Boolean,
    photo: ImageBitmap?,
) {
    // The sheet state is remembered, so hide() in the apply handler acts on the same sheet across
    // recompositions.
    val sheetState = rememberAppSheetState()
    // hide() is a suspending call, so it needs a coroutine. This scope belongs to the composition,
    // and its coroutines are cancelled when the sheet leaves it.
    val scope = rememberCoroutineScope()
    val hostState = remember { mutableStateOf(false) }
    AppModalSheet(
        onDismiss = actions.onDismiss,
        sheetState = sheetState,
        containerColor = AppTheme.colors.backgroundElevated,
    ) {
        // The cropped photo is shown in the quick-view above the card while it is loaded.
        photo?.let { MeterPhotoOverlay(it, actions.onPhotoClose) }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.space16),
        ) {
            MeterHeaderText(state)
            MeterValueDisplay(state)
            // The decimal separator key appears only when the state allows fractional readings.
            NumberPad(
                onKey = actions.onKey,
                onBackspace = actions.onBackspace,
                onClear = actions.onClear,
                showDecimalSeparator = state.showDecimal,
            )
            MeterActionButtons(
                state = state,
                torchAvailable = torchAvailable,
                onTorch = actions.onTorch,
                onCamera = actions.onCamera,
                onApply = {
                    scope.launch {
                        // hide() suspends until the close animation ends, so onApply runs only
                        // after the sheet is gone. If the scope is cancelled during hide(),
                        // onApply is never called.
                        sheetState.hide()
                        actions.onApply()
                    }
                },
            )
        }
    }
}

/** Шапка: наименование и местоположение счётчика, ниже — прошлые показания. */
@Composable
internal fun MeterHeaderText(state: MeterInputState) {

    val colors = AppTheme.colors
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.space8)
    ) {
        // The title and the location share one row with 8 dp between them. The location is
        // end-aligned and cut to two lines with an ellipsis, so a long address cannot push the row
        // taller.
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
        ) {
            Text(
                text = state.title.resolve(context),
                style = AppTheme.typography.title2Bold,
                color = colors.textPrimary,
                modifier = Modifier,
            )
            Text(
                text = state.location.resolve(context),
                style = AppTheme.typography.subheadlineMedium,
                color = colors.textSecondary,
                textAlign = TextAlign.End,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Пробел держит высоту строки, когда прошлых показаний нет
        Text(
            text = state.previousText?.resolve(context) ?: " ",
            style = AppTheme.typography.subheadlineMedium,
            color = colors.textSecondary,
        )
    }
}

/** Дисплей введённого значения и строка с расходом или ошибкой под ним. */
@Composable
internal fun MeterValueDisplay(state: MeterInputState) {
    val colors = AppTheme.colors
    val context = LocalContext.current
    // An empty value shows the placeholder at 40% alpha. For example, "" shows the placeholder
    // dimmed, while "12" shows 12 at full opacity.
    val isPlaceholder = state.value.isEmpty()
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.space8)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundBase, RoundedCornerShape(AppTheme.shapes.md))
                .padding(AppSpacing.space16),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The digits are aligned to the end of the box, so new digits grow leftward, as on a
            // calculator.
            NumericText(
                text = state.value.ifEmpty { state.placeholder },
                style = AppTheme.typography.largeTitleRegular,
                color = if (isPlaceholder) colors.textPrimary.copy(alpha = 0.4f) else colors.textPrimary,
            )
        }
        // An error replaces the consumption line and turns it to the danger colour. With no error,
        // the consumption text shows in the secondary colour. Both cannot appear at once.
        Text(
            text = (state.errorText ?: state.consumptionText).resolve(context),
            style = AppTheme.typography.subheadlineMedium,
            color = if (state.errorText != null) colors.danger else colors.textSecondary,
        )
    }
}

/** Кнопки фонарика (если он доступен), камеры и подтверждения значения. */
@Composable
internal fun MeterActionButtons(
    state: MeterInputState,
    torchAvailable: Boolean,
    onTorch: () -> Unit,
    onCamera: () -> Unit,
    onApply: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(AppSpacing.space16), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space16),
    ) {
        // When no torch is available, the button is left out entirely and the camera and apply
        // buttons take its place in the row.
        if (torchAvailable) {
            AppIconButton(
                if (state.torchOn) AppIcons.flashlightOn else AppIcons.flashlightOff,
                stringResource(R.string.meters_torch),
                onTorch,
                colors = if (state.torchOn) {
                    // A lit torch gets a button built from the warning and base background
                    // colours, so its on state stands apart from the secondary style used when it
                    // is off.
                    AppButtonColors(AppTheme.colors.warning, AppTheme.colors.backgroundBase)
                } else {
                    AppButtonDefaults.secondary()
                },
            )
        }
        // The camera button turns to the primary style once a photo is attached. Otherwise it
        // stays secondary.
        AppIconButton(
            AppIcons.camera,
            stringResource(R.string.meters_camera),
            onCamera,
            colors = if (state.hasPhoto) AppButtonDefaults.primary() else AppButtonDefaults.secondary(),
        )
        // Apply stays disabled while canApply is false. The test tag lets UI tests find this
        // button.
        AppButton(
            text = stringResource(R.string.meters_set_value),
            onClick = onApply,
            modifier = Modifier.testTag("applyReading"),
            enabled = state.canApply,
        )
    }
}
