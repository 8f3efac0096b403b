/*
 * Renders the confirmation step for attaching files: the file name as a heading, a fixed
 * explanatory line, one AttachmentItem per entry in the request's files list with its size
 * formatted for display, and a cancel/attach button pair. Nothing is stored or decided here; both
 * buttons only call the caller's callbacks, so the caller owns what happens next and whether this
 * content stays on screen.
 */
package app.chat.attach2

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.chat.ConfirmEvent
import app.chat.DateFormatter
import ru.tmtka.itpc.android.R
import app.ui.compose3.ColorPalette

@Composable
fun AttachmentConfirmContent(
    theme: ColorPalette,
    fileName: String,
    attachments: ConfirmEvent.AttachConfirmRequested,
    context: DateFormatter,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        // The heading semantics let screen readers jump straight to the file name as the section
        // title; mergeDescendants is false, so only this Text carries the heading role.
        Text(
            text = fileName,
            modifier = Modifier.semantics(mergeDescendants = false) { heading() },
            color = theme.textPrimary,
            style = MaterialTheme.typography.titleMedium,
        )

        Text(
            text = stringResource(R.string.bridatec_attach_confirm_text),
            modifier = Modifier.padding(top = 4.dp),
            color = theme.secondary,
            style = MaterialTheme.typography.bodyMedium,
        )

        Column(
            modifier = Modifier.padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Items appear in the order of the files list, 12dp apart; an empty list leaves only
            // the heading, the explanatory text and the buttons.
            for (attachment in attachments.files) {
                // Formatter.formatShortFileSize turns the raw byte count into a short,
                // locale-aware label using the Context taken from context.context; on current
                // Android versions, which use 1000-based units, 1536000 bytes shows as about 1.5
                // MB.
                AttachmentItem(
                    attachment,
                    Formatter.formatShortFileSize(
                        context.context,
                        attachment.sizeBytes,
                    ),
                )
            }
        }

        // Buttons sit at the end of the row with a fixed gap between them
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onCancel) {
                Text(stringResource(R.string.common_cancel))
            }

            // Confirm takes the palette's primary and onPrimary colours instead of Material
            // defaults, which sets it apart as the main action next to the plain cancel
            // TextButton.
            Button(
                onClick = onConfirm,
                colors = ButtonDefaults.buttonColors(
                    containerColor = theme.primary,
                    contentColor = theme.onPrimary,
                ),
            ) {
                Text(stringResource(R.string.common_attach))
            }
        }
    }
}
