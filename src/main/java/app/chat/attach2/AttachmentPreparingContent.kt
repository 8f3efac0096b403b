/*
 * Shows a file that is still being prepared: a row with an icon, the file name, a status line and
 * a cancel button, with a full-width indeterminate progress bar underneath. For accessibility the
 * row collapses into one node that reads the caller's description, and cancelling is offered as a
 * custom action. The inner text column clears its own semantics so its text is not read a second
 * time. The visible cancel button and the accessibility action both call the same onCancel, so the
 * caller handles cancelling in one place.
 */
package app.chat.attach2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import chatstyle.ChatDimens
import ru.tmtka.itpc.android.R
import app.ui.compose3.ColorPalette

@Composable
fun AttachmentPreparingContent(
    description: String,
    cancelLabel: String,
    onCancel: () -> Unit,
    accentColor: Color,
    fileName: String,
    colors: ColorPalette,
) {
    Column(androidx.compose.foundation.layout.c_2.n(Modifier)) {
        // The whole row is read as one node; cancelling is offered as an accessibility action
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ChatDimens.horizontalPadding,
                    top = ChatDimens.verticalPadding,
                    end = 4.dp,
                    bottom = ChatDimens.verticalPadding,
                )
                .semantics(mergeDescendants = true) {
                    // The description replaces the merged text of the children, so it must already
                    // name the file and its state; the Texts below add nothing to what is spoken.
                    contentDescription = description
                    customActions = listOf(
                        CustomAccessibilityAction(cancelLabel) {
                            // Returning true tells the accessibility framework that the action was
                            // handled.
                            onCancel()
                            true
                        },
                    )
                },
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The accent colour is passed in here too, so the icon, the cancel text and the
            // progress bar all share one colour.
            PreparingIcon(accentColor)

            // weight(1f) gives the text column whatever width is left, so the cancel button keeps
            // its natural size and a long file name is cut to one line with an ellipsis.
            Column(
                Modifier
                    .weight(1f)
                    .clearAndSetSemantics {},
            ) {
                Text(
                    text = fileName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    text = stringResource(R.string.bridatec_attach_preparing),
                    color = colors.onPrimary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            TextButton(
                onClick = onCancel,
                colors = ButtonDefaults.textButtonColors(contentColor = accentColor),
            ) {
                Text(cancelLabel)
            }
        }

        // With no progress value this is the indeterminate variant; the transparent track, butt
        // caps and zero gap leave only the moving accent segment with flat ends.
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = accentColor,
            trackColor = Color.Transparent,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
        )
    }
}
