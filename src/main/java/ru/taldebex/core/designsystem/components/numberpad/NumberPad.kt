/*
 * Draws an on-screen numeric keypad as four rows of equal-width keys. It reports presses through
 * callbacks and never edits any text itself. Digit and separator keys share one private key
 * composable that forwards its character to onKey. The backspace key is a separate clickable box:
 * a short tap calls onBackspace, and a long press gives haptic feedback and then calls onClear.
 * The caller owns the entered value and decides what each character means, because the pad keeps
 * no state. One spacing constant is used both between rows and between keys.
 */
package ru.taldebex.core.designsystem.components.numberpad

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import ru.taldebex.core.designsystem.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppButtonDefaults
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.CapsuleShape

/**
 * Цифровая клавиатура для числовых полей.
 *
 * Сетка 4×3, без qwerty-раскладки.
 * Поддерживает кнопку с запятой и backspace.
 *
 * Семантика:
 * - Цифры: 0-9.
 * - Десятичный разделитель `,` — опционально.
 * - Backspace — короткое нажатие вызывает [onBackspace], долгое — [onClear].
 *
 * @param onKey Колбэк на нажатие цифры или разделителя.
 * @param onBackspace Короткое нажатие на backspace.
 * @param onClear Долгое нажатие на backspace.
 * @param showDecimalSeparator Показывать кнопку разделителя.
 * @param allowBackspace Активна ли кнопка backspace.
 */
@Composable
fun NumberPad(
    onKey: (Char) -> Unit,
    onBackspace: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
    showDecimalSeparator: Boolean = false,
    allowBackspace: Boolean = true,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(KEY_SPACING),
    ) {
        // Ряды 1-3: 123 / 456 / 789 — одинаковый Modifier.weight(1f) (equal-width grid)
        listOf("123", "456", "789").forEach { row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(KEY_SPACING),
            ) {
                // Iterating a String yields its Chars, so the row "456" produces keys '4', '5',
                // '6' from left to right.
                row.forEach { c ->
                    PadKey(key = c, onKey = onKey)
                }
            }
        }

        // Ряд 4: [разделитель или пусто] / 0 / backspace
        Row(
            horizontalArrangement = Arrangement.spacedBy(KEY_SPACING),
        ) {
            // When the separator is hidden, a weighted Spacer keeps the empty slot one key wide,
            // so 0 stays in the middle column under 8.
            if (showDecimalSeparator) {
                // The separator key sends ',' through onKey exactly as the digits send theirs, so
                // the caller must handle that character.
                PadKey(key = ',', onKey = onKey)
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
            PadKey(key = '0', onKey = onKey)
            // allowBackspace affects only this key, and the digit keys stay active either way.
            BackspaceKey(
                enabled = allowBackspace,
                onClick = onBackspace,
                onLongClick = onClear,
            )
        }
    }
}

/**
 * Отступ между клавишами — единое значение для
 * вертикального и горизонтального `Arrangement.spacedBy`.
 */
private val KEY_SPACING = 10.dp

/**
 * Shared key cell: weight(1f) in RowScope makes the three keys in a row equal in width. The click
 * lambda captures key, so onKey receives that exact character.
 */
@Composable
private fun RowScope.PadKey(
    key: Char,
    onKey: (Char) -> Unit,
) {
    AppButton(
        text = key.toString(),
        onClick = { onKey(key) },
        modifier = Modifier.weight(1f),
        colors = AppButtonDefaults.secondary(),
    )
}

/**
 * The opt-in covers the combinedClickable call below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun RowScope.BackspaceKey(
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    val colors = AppButtonDefaults.secondary()
    val contentColor = colors.content
    val peDesc = stringResource(R.string.ds_backspace)
    val clearLabel = stringResource(R.string.ds_clear)
    // A Box with combinedClickable gives separate short-press and long-press handlers. It still
    // uses the secondary button colours, the button height and the capsule shape from the design
    // system. alpha dims the key to 40% when it is disabled. clip comes before background and the
    // click handling, so both the fill and the press area follow the capsule shape.
    Box(
        modifier = Modifier
            .weight(1f)
            .height(AppSpacing.buttonHeight)
            .alpha(if (enabled) 1f else 0.4f)
            .clip(CapsuleShape)
            .background(colors.container)
            .combinedClickable(
                enabled = enabled,
                onClickLabel = peDesc,
                role = Role.Button,
                onLongClickLabel = clearLabel,
                // Долгое нажатие сопровождается тактильным откликом
                onLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLongClick()
                },
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon reuses the backspace label that also serves as the click label, so screen
        // readers announce the key. It is tinted with the secondary content colour.
        Icon(
            painter = painterResource(AppIcons.backspace),
            contentDescription = peDesc,
            modifier = Modifier.size(28.dp),
            tint = contentColor,
        )
    }
}
