/*
 * Lays out the body of a file attachment message: a tinted icon tile beside the file name and a
 * size/type line, an optional link, an optional meta caption, and a full-width progress bar while
 * the message is sending. The tint drives the icon, the tile background at 12% alpha and the
 * progress bar. The link colour follows the message direction, and contextHolder supplies the
 * Context used to format the size.
 */
package app.chat.attach2

import android.text.format.Formatter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import bridatec.BridatecColors

import model.AttachmentInfo
import app.chat.DateFormatter
import app.chat.DeliveryStatus
import model.displayFileName

import style.ChatDimens
import style.ChatIcons

@Composable
fun MessageItem(
    status: DeliveryStatus,
    tint: Color,
    imageUrl: String?,
    isOutgoing: Boolean,
    colors: BridatecColors,
    showCaption: Boolean,
    fileName: String,
    textColor: Color,
    attachment: AttachmentInfo,
    contextHolder: DateFormatter
) {
    Column {
        Column(
            modifier = Modifier.padding(
                horizontal = ChatDimens.attachmentHorizontalPadding,
                vertical = ChatDimens.attachmentVerticalPadding,
            )
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 40 dp square whose background is the tint at 12% opacity, shaped by the
                // theme's medium shape, with the icon centred in it.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(tint.copy(alpha = 0.12f), MaterialTheme.shapes.medium),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = ChatIcons.Attachment,
                        contentDescription = null,
                        tint = tint,
                    )
                }
                // weight(1f) gives the text column all width left after the tile and spacing, so a
                // long name ellipsizes on one line instead of widening the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = displayFileName(attachment.name),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // A null sizeBytes gives no size label; otherwise the byte count is formatted
                    // with the Context's locale into a short size string.
                    val sizeLabel = attachment.sizeBytes?.let {
                        Formatter.formatShortFileSize(contextHolder.context, it.toLong())
                    }
                    // Size and file type, skipping whichever is missing
                    val statusText = listOfNotNull(sizeLabel, fileTypeLabel(attachment.name))
                        .joinToString(" · ")
                    // When both parts are missing, the joined string is empty and the second line
                    // is left out entirely.
                    if (statusText.isNotEmpty()) {
                        Text(
                            text = statusText,
                            color = textColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // The URL is shown as linkified text, using the outgoing link colour for sent messages
            // and the incoming one otherwise.
            if (imageUrl != null) {
                Text(
                    text = linkifiedText(
                        imageUrl,
                        if (isOutgoing) colors.outgoingLinkColor else colors.incomingLinkColor,
                    ),
                    modifier = Modifier.padding(top = 6.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // The meta caption is pushed to the trailing edge of the padded column, just below the
            // other content.
            if (showCaption) {
                MessageMeta(
                    fileName,
                    textColor,
                    status,
                    Modifier
                        .align(Alignment.End)
                        .padding(top = 2.dp),
                )
            }
        }
        // The bar sits in the outer column, so it spans the full width outside the padding. No
        // progress value is passed, so it runs indeterminately, on a transparent track with square
        // ends and no gap.
        if (status == DeliveryStatus.Sending) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = tint,
                trackColor = Color.Transparent,
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
            )
        }
    }
}
