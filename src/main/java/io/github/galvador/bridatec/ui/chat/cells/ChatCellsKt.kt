/*
 * Builds a chat message input bar with Jetpack Compose: a divider, an attach menu, a multi-line
 * text field and a send button that animates in and out. ChatMessageCell lays these out and passes
 * its arguments down to AttachmentSheet and ExpandableSection. The text, sending flag and
 * preparing flag all come from the caller, and edits and taps go back out through callbacks. The
 * only state held here is whether the attach menu is open. Smaller helpers draw icons, dropdown
 * entries and a progress spinner at shared sizes.
 */
package io.github.galvador.bridatec.ui.chat.cells

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import attachment.AttachIcon
import attachment.PainterAttachIcon
import attachment.VectorAttachIcon

import bridatec.AttachAction

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

import ru.tmtka.itpc.android.R

import theme.LocalChatColors

val drawableResourceTypes = setOf("drawable", "mipmap")

/**
 * Shared by MessageMedia and ThumbnailImage, so both draw icons at the same 24dp square.
 */
val iconSize = 24.dp
/**
 * Used as the corner radius of the text field's rounded shape, which gives a pill outline on a
 * single line.
 */
val captionSize = 20.dp
val spacingSmall = 8.dp
val spacingTiny = 4.dp
val thumbnailSize = 40.dp
/**
 * Easing curve for every enter transition of the send button in ExpandableSection.
 */
val agentColor = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f)
/**
 * Easing curve for every exit transition of the send button in ExpandableSection.
 */
val customerColor = CubicBezierEasing(0.3f, 0.0f, 0.8f, 0.15f)
/**
 * A 180 ms tween over Int that is handed to SmoothHeightElement on the text field.
 */
val shimmerSpec = tween<Int>(180, easing = CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f))

/**
 * Writing to Compose state makes any composable that reads expandedState.value recompose, which is
 * how the DropdownMenu opens and closes.
 */
fun updateExpanded(expandedState: MutableState<Boolean>, expanded: Boolean) {
    expandedState.value = expanded
}

/** Attach button that opens a dropdown menu with the attachment options. */
@Composable
fun AttachmentSheet(
    isPreparingAttachment: Boolean,
    onTakePhoto: () -> Unit,
    onPickImage: () -> Unit,
    onPickFile: () -> Unit,
    customActions: ImmutableList<AttachAction>,
    onCustomAction: (Any?) -> Unit,
    actionOptions: ImmutableSet<String>
) {
    // remember keeps the flag across recompositions, and the menu starts closed. If
    // AttachmentSheet leaves the composition, the flag resets to false.
    val expandedState = remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { updateExpanded(expandedState, true) }) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
        // onDismissRequest fires on an outside tap or back press and only closes the menu.
        // Choosing an entry closes it through the lambda passed below.
        DropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { updateExpanded(expandedState, false) }
        ) {
            // Arguments are positional and in a different order from this function's own
            // parameters, so any change must be checked against AttachmentMenuItems' parameter
            // list.
            AttachmentMenuItems(
                onTakePhoto,
                onPickImage,
                isPreparingAttachment,
                onPickFile,
                customActions,
                { updateExpanded(expandedState, false) },
                actionOptions,
                onCustomAction
            )
        }
    }
}

/** Small progress indicator shown while an attachment is being prepared. */
@Composable
fun PreparingState() {
    // The string is resolved here because stringResource is composable and cannot be called inside
    // the non-composable semantics lambda.
    val description = stringResource(R.string.bridatec_attach_preparing_state)
    CircularProgressIndicator(
        modifier = Modifier
            .size(16.dp)
            .semantics { contentDescription = description },
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        strokeWidth = 2.dp
    )
}

/**
 * Message input bar: a divider on top, then a row with the attachment menu, the text field and a
 * send button that appears once the text is not blank.
 */
@Composable
fun ChatMessageCell(
    text: String,
    isSending: Boolean,
    isPreparingAttachment: Boolean,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    onTakePhoto: () -> Unit,
    onPickImage: () -> Unit,
    onPickFile: () -> Unit,
    modifier: Modifier = Modifier,
    customActions: ImmutableList<AttachAction> = persistentListOf(),
    onCustomAction: (Any?) -> Unit = {},
    actionOptions: ImmutableSet<String> = persistentSetOf()
) {
    val colors = LocalChatColors.current
    val colorScheme = MaterialTheme.colorScheme
    // The background comes before the insets padding, so the bar colour also fills the area under
    // the navigation bar or keyboard. The union pads by the larger inset on each side, so the row
    // sits above the keyboard when it is open and above the navigation bar otherwise.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.inputBarBackground)
            .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
    ) {
        // Hairline draws a single physical pixel at any screen density.
        HorizontalDivider(thickness = Dp.Hairline, color = colorScheme.outlineVariant)
        // Bottom alignment keeps the attach and send buttons on the last text line as the field
        // grows to five lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 4.dp, end = spacingSmall, bottom = 4.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            AttachmentSheet(
                isPreparingAttachment,
                onTakePhoto,
                onPickImage,
                onPickFile,
                customActions,
                onCustomAction,
                actionOptions
            )
            val shape = RoundedCornerShape(captionSize)
            // weight(1f) gives the field all the width left after the attach button and send
            // button. When the send button animates in, the field narrows to match.
            BasicTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp)
                    .background(colors.inputFieldBackground, shape)
                    .clip(shape)
                    .then(SmoothHeightElement(shimmerSpec)),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = colorScheme.onSurface),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                maxLines = 5,
                cursorBrush = SolidColor(colorScheme.primary),
                decorationBox = { innerTextField -> innerTextField() }
            )
            // The button shows only for non-blank text; for example, "   " keeps it hidden. While
            // sending, it stays visible but disabled.
            ExpandableSection(text.isNotBlank(), !isSending, onSend)
        }
    }
}

/** Draws [icon] at [iconSize], or an empty space of the same size when there is none. */
@Composable
fun MessageMedia(icon: AttachIcon?) {
    // A null icon yields an empty spacer of the same size, so rows with and without an icon stay
    // aligned.
    when (icon) {
        null -> Spacer(Modifier.size(iconSize))
        is VectorAttachIcon -> Icon(icon.imageVector, contentDescription = null, modifier = Modifier.size(iconSize))
        is PainterAttachIcon -> Icon(icon.painter, contentDescription = null, modifier = Modifier.size(iconSize))
    }
}

/** Draws [imageVector] as an icon at [iconSize]. */
@Composable
fun ThumbnailImage(imageVector: ImageVector) {
    Icon(imageVector, contentDescription = null, modifier = Modifier.size(iconSize))
}

/** Dropdown menu entry with a text label. */
@Composable
fun LabeledButton(
    text: String,
    leadingIcon: @Composable () -> Unit,
    enabled: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // A null trailingIcon leaves the trailing slot empty, and enabled = false greys out the entry
    // and ignores clicks.
    DropdownMenuItem(
        text = { Text(text) },
        onClick = onClick,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled
    )
}

/** Send button that animates in and out of the row with [visible]. */
@Composable
fun RowScope.ExpandableSection(visible: Boolean, enabled: Boolean, onClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    // End is direction-aware and resolves to the outer edge of the row in both LTR and RTL.
    val expandFrom = Alignment.End
    // The enter transition runs for 200 ms and grows the button's width from the end edge while
    // scaling it from 0.6 to full size. The exit runs for 150 ms, and its 100 ms fade finishes
    // before the shrink does. With clip = false, the scaled icon can draw outside the animating
    // width instead of being cut off.
    AnimatedVisibility(
        visible = visible,
        enter = expandHorizontally(tween(200, easing = agentColor), expandFrom = expandFrom, clip = false) +
            scaleIn(tween(200, easing = agentColor), initialScale = 0.6f) +
            fadeIn(tween(150)),
        exit = shrinkHorizontally(tween(150, easing = customerColor), shrinkTowards = expandFrom, clip = false) +
            scaleOut(tween(150, easing = customerColor), targetScale = 0.6f) +
            fadeOut(tween(100))
    ) {
        // When enabled is false the click is ignored, so onSend is not called while isSending is
        // true.
        IconButton(onClick = onClick, enabled = enabled) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, tint = colorScheme.primary)
        }
    }
}
