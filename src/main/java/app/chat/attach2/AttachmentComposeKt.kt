/*
 * Shows an attachment job inside the chat either as a progress row with a cancel button or as a
 * confirmation card with cancel and send buttons, chosen by the job's current event.
 * AttachmentContent resolves the job's caption resource and hands it down, and the cancel and send
 * callbacks go straight to the buttons. The confirmation card draws AttachmentItem, which keeps
 * two pieces of caption state: a saved expanded flag and an overflow flag set from text layout.
 * Together they decide whether the more/less toggle appears. For accessibility, the item's own
 * semantics replace those of its children.
 */
package app.chat.attach2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.AttachConfirmFile
import app.chat.AttachJobUi
import app.chat.ComposeTextBoxKind
import app.chat.ConfirmEvent
import app.chat.PreparingEvent
import app.chat.displayFileName
import app.chat.rememberChatStrings
import app.ui.theme.AppIcons
import app.ui.theme.BubbleSpacing
import app.ui.theme.LocalBridatecColors
import kotlinx.coroutines.launch
import ru.tmtka.itpc.android.R

/**
 * Side length of the badge; it is also part of the caption indent, so the two must change
 * together.
 */
val IconSize = 40.dp

/**
 * Used for the card's inner padding, the gap between badge and text, part of the caption indent,
 * and the preparing row's horizontal padding.
 */
val RowSpacing = 12.dp

/**
 * Confirmation card for a ConfirmEvent; it holds no state and wires the callbacks directly to its
 * two buttons.
 */
@Composable
fun ConfirmAttachment(
    caption: String,
    confirmEvent: ConfirmEvent,
    showCaptionToggle: Boolean,
    onCancel: () -> Unit,
    onSend: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val chatStrings = rememberChatStrings()
    val confirmDescription = stringResource(R.string.bridatec_cd_attach_confirm, caption)
    // When showCaptionToggle is true, the card gets a content description built from the caption.
    // Because mergeDescendants is false, the item and the buttons stay separate accessibility
    // nodes. When it is false, no extra semantics are added.
    val captionModifier =
        if (!showCaptionToggle) {
            Modifier
        } else {
            Modifier.semantics(mergeDescendants = false) { contentDescription = confirmDescription }
        }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .then(captionModifier),
        shape = MaterialTheme.shapes.large,
        color = colors.surface,
        border = BorderStroke(1.dp, colors.outlineVariant),
    ) {
        Column(Modifier.padding(RowSpacing)) {
            AttachmentItem(
                attach = confirmEvent.attach,
                caption = caption,
            )
            // Arrangement.End pushes both buttons to the right edge, with cancel placed before
            // send.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onCancel) {
                    Text(text = chatStrings.cancel, color = colors.onSurfaceVariant)
                }
                TextButton(onClick = onSend) {
                    Text(text = chatStrings.send)
                }
            }
        }
    }
}

/**
 * Draws one attachment with a badge, its name, a detail line and an optional file caption that can
 * be expanded.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AttachmentItem(
    attach: AttachConfirmFile,
    caption: String,
) {
    val colors = MaterialTheme.colorScheme
    // The three-argument string is used only when the file has its own caption, passing name,
    // caption and file caption; otherwise the two-argument string gets name and caption.
    val attachDescription =
        attach.caption?.let { stringResource(R.string.bridatec_cd_attach_file_caption, attach.name, caption, it) }
            ?: stringResource(R.string.bridatec_cd_attach_file, attach.name, caption)
    // Whether the caption is shown in full; survives configuration changes.
    val captionState = rememberSaveable(attach.caption) { mutableStateOf(false) }
    // Set once the collapsed caption does not fit into its line limit.
    val captionOverflows = remember(attach.caption) { mutableStateOf(false) }
    // The toggle appears if the collapsed caption overflowed, or while it is expanded, so "less"
    // stays reachable even though expanded text never overflows.
    val showCaptionToggle = captionOverflows.value || captionState.value
    val captionToggleLabel =
        stringResource(
            if (captionState.value) R.string.bridatec_attach_caption_less else R.string.bridatec_attach_caption_more,
        )
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    // The lambda is remembered so the same instance serves the accessibility action and the
    // button. It flips the expanded flag, then launches bringIntoView so scrollable ancestors
    // bring the file row into view after the height change.
    val toggleCaptionAction: () -> Unit =
        remember(captionState, scope, bringIntoViewRequester) {
            {
                captionState.value = !captionState.value
                scope.launch { bringIntoViewRequester.bringIntoView() }
            }
        }
    // clearAndSetSemantics drops all child semantics, including the toggle button. Screen readers
    // get a single description, plus a click action labelled more or less only while the toggle is
    // shown. Returning true reports the action as handled.
    Column(
        Modifier.clearAndSetSemantics {
            contentDescription = attachDescription
            if (showCaptionToggle) {
                onClick(label = captionToggleLabel) {
                    toggleCaptionAction()
                    true
                }
            }
        },
    ) {
        Row(
            Modifier.bringIntoViewRequester(bringIntoViewRequester),
            horizontalArrangement = Arrangement.spacedBy(RowSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AttachmentIconBadge(colors.onSurfaceVariant)
            // weight(1f) gives the text column whatever width remains after the badge and the gap,
            // so a long name is cut with an ellipsis on one line.
            Column(Modifier.weight(1f)) {
                Text(
                    text = displayFileName(attach.name),
                    color = colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Since caption is non-null, only a null type label is dropped. For example,
                // "Report" with a label "PDF" gives "Report · PDF", and with no label just
                // "Report".
                Text(
                    text = listOfNotNull(caption, attach.name.fileTypeLabel()).joinToString(" \u00b7 "),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        attach.caption?.let { text ->
            // Indented so the caption lines up with the file name next to the icon.
            Column(
                Modifier.padding(start = IconSize + RowSpacing, top = 4.dp),
            ) {
                Text(
                    text = text,
                    color = colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (captionState.value) Int.MAX_VALUE else 4,
                    onTextLayout = { result ->
                        if (!captionState.value) {
                            // The flag is written only while collapsed. This keeps the collapsed
                            // measurement when the caption collapses again, instead of the false
                            // value an expanded layout would report.
                            captionOverflows.value = result.hasVisualOverflow
                        }
                    },
                    style = MaterialTheme.typography.bodyMedium,
                )
                if (showCaptionToggle) {
                    // Zero content padding lines the toggle label up with the caption's start
                    // edge.
                    TextButton(
                        onClick = toggleCaptionAction,
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(text = captionToggleLabel)
                    }
                }
            }
        }
    }
}

/**
 * A square tinted badge whose background is the given color at 12% alpha, with the attachment icon
 * centered.
 */
@Composable
fun AttachmentIconBadge(color: Color) {
    Box(
        Modifier
            .size(IconSize)
            .background(color.copy(alpha = 0.12f), MaterialTheme.shapes.medium),
        contentAlignment = Alignment.Center,
    ) {
        // The null description marks the icon as decorative.
        Icon(
            imageVector = AppIcons.Attachment,
            contentDescription = null,
            tint = color,
        )
    }
}

/**
 * Picks the UI for the job's current event: preparing shows a progress row, confirm shows the
 * confirmation card.
 */
@Composable
fun AttachmentContent(
    stateHolder: AttachJobUi,
    bubbleWidth: Dp,
    onCancel: () -> Unit,
    onSend: () -> Unit,
    modifier: Modifier = Modifier,
    translucentBackground: Boolean = true,
) {
    // caption is passed to stringResource, so it is a string resource id. It is shown as the name
    // while preparing and as the caption when confirming.
    val caption = stateHolder.caption
    when (val e = stateHolder.eventNow) {
        PreparingEvent -> {
            val name = stringResource(caption)
            PreparingAttachment(
                name = name,
                bubbleWidth = bubbleWidth,
                onCancel = onCancel,
            )
        }

        is ConfirmEvent -> {
            val captionText = stringResource(caption)
            ConfirmAttachment(
                caption = captionText,
                confirmEvent = e,
                showCaptionToggle = translucentBackground,
                onCancel = onCancel,
                onSend = onSend,
            )
        }
    }
}

/**
 * Progress bubble showing a spinner, the attachment name and a cancel button while the attachment
 * is being prepared.
 */
@Composable
fun PreparingAttachment(
    name: String,
    bubbleWidth: Dp,
    onCancel: () -> Unit,
) {
    val colors = LocalBridatecColors.current
    val contentColor = colors.textSecondary
    val cancelLabel = stringResource(R.string.bridatec_cancel)
    val cd = stringResource(R.string.bridatec_cd_attach_preparing, name)
    // The outer row fills the width and adds top spacing. The inner Surface is fixed at
    // bubbleWidth, so it sits at the start.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = BubbleSpacing),
    ) {
        Surface(
            modifier = Modifier.width(bubbleWidth),
            shape = bubbleShape(true, ComposeTextBoxKind.Single),
            color = colors.background,
            contentColor = contentColor,
        ) {
            Row(
                Modifier
                    .semantics(mergeDescendants = true) { contentDescription = cd }
                    .padding(horizontal = RowSpacing, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = contentColor,
                    strokeWidth = 2.dp,
                )
                // weight(1f) keeps the cancel button at full size and ellipsizes the name on one
                // line.
                Text(
                    text = name,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                TextButton(onClick = onCancel) {
                    Text(text = cancelLabel)
                }
            }
        }
    }
}
