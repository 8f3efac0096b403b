/*
 * Compose input components for the design system, built around one themed wrapper over
 * BasicTextField that applies theme colors, a clipped rounded background, an accent cursor,
 * content padding and a placeholder. The two labeled variants stack a label over that wrapper,
 * give it a transparent background and set their own padding and text style. AppFormField shares
 * one FocusRequester between its row's tap handler and the inner field, so a tap anywhere on the
 * row focuses the input. AppFieldGroup draws several rows as one rounded base-color card, and
 * AppFormDivider draws an inset border line between them.
 */
package ru.taldebex.core.designsystem.components.input

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

@Composable
fun AppFormField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    textStyle: TextStyle = AppTheme.typography.bodyMedium,
    isEnabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // remember keeps one FocusRequester across recompositions; the tap handler and the field's
    // focusRequester modifier must hold the same instance, or requestFocus would target a
    // requester attached to nothing.
    val primaryFocusRequester = remember { FocusRequester() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = AppSpacing.formRowMinHeight)
            // Tapping anywhere on the row moves focus into the text field
            .pointerInput(isEnabled) {
                // Because pointerInput is keyed on isEnabled, this detector restarts when the flag
                // changes and never reads a stale value, and the check keeps a disabled row from
                // taking focus.
                detectTapGestures {
                    if (isEnabled) primaryFocusRequester.requestFocus()
                }
            }
            .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space12),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.space6)
    ) {
        Text(
            text = label,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.footnoteMedium
        )

        // The transparent background and zero padding make the field sit flush inside the row's
        // own padding, so the enclosing group's background shows through.
        AppTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(primaryFocusRequester),
            placeholder = placeholder,
            textStyle = textStyle,
            enabled = isEnabled,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            backgroundColor = Color.Transparent,
            contentPadding = PaddingValues(0.dp)
        )
    }
}

/**
 * Defaults to a numeric keyboard and shows the value large and centered, with an AppDivider
 * underneath acting as the underline.
 */
@Composable
fun AppUnderlinedTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyMedium
        )
        // The 42.dp top padding is inside the decoration box, so it also counts as part of the
        // field's touch area between the label and the value.
        AppTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = placeholder,
            textStyle = AppTheme.typography.largeTitleMedium,
            textAlign = TextAlign.Center,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            backgroundColor = Color.Transparent,
            contentPadding = PaddingValues(top = 42.dp, bottom = AppSpacing.space12)
        )
        AppDivider()
    }
}

@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    textStyle: TextStyle = AppTheme.typography.body,
    textAlign: TextAlign = TextAlign.Start,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    backgroundColor: Color = AppTheme.colors.backgroundBase,
    contentPadding: PaddingValues = PaddingValues(AppSpacing.space16),
) {
    val colors = AppTheme.colors
    // The copy replaces any color in the caller's textStyle, so the text color follows only the
    // enabled state. The placeholder uses this same style, so it lines up with the typed text.
    val combinedTextStyle = textStyle.copy(
        color = if (enabled) colors.textPrimary else colors.textSecondary,
        textAlign = textAlign
    )

    // The placeholder is only shown when the transformation renders an empty value as empty text
    val isPlaceholderVisible = if (placeholder != null && value.isEmpty()) {
        // The empty value is passed through the transformation once per transformation instance.
        // For example, a transformation that turns empty input into a fixed prefix yields
        // non-empty text, so the placeholder stays hidden and does not overlap that prefix. A new
        // transformation instance on every recomposition would rerun the filter each time.
        remember(visualTransformation) {
            visualTransformation.filter(AnnotatedString("")).text.text.isEmpty()
        }
    } else {
        false
    }

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.shapes.md))
            .background(backgroundColor),
        enabled = enabled,
        textStyle = combinedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(colors.accent),
        decorationBox = { content ->
            Box(
                modifier = Modifier.padding(contentPadding),
                contentAlignment = Alignment.CenterStart
            ) {
                if (isPlaceholderVisible) {
                    // placeholder cannot be null here, because isPlaceholderVisible is false
                    // whenever placeholder is null. The placeholder is drawn before content(), so
                    // the cursor and typed text are drawn over it.
                    Text(
                        text = placeholder!!,
                        style = combinedTextStyle,
                        color = colors.textSecondary
                    )
                }
                // content() is the editable text itself. BasicTextField expects the decoration box
                // to call it exactly once, or the field shows no input.
                content()
            }
        }
    )
}

@Composable
fun AppFieldGroup(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Clipping before background makes the fill take the rounded shape. Rows with transparent
    // backgrounds, such as AppFormField, show this color through.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.shapes.md))
            .background(AppTheme.colors.backgroundBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
fun AppFormDivider(
    modifier: Modifier = Modifier
) {
    // The padding insets the line by space16 on both sides, matching the horizontal padding of
    // AppFormField rows.
    AppDivider(
        modifier = modifier.padding(horizontal = AppSpacing.space16),
        color = AppTheme.colors.border
    )
}
