package io.github.galvador.bridatec.ui.chat.cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import attachment.PainterAttachIcon
import bridatec.AttachAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import ru.tmtka.itpc.android.R

/** Id of the host's attach action, as the chat hands it to [AttachmentMenuItems]'s onCustomAction. */
const val SEND_LOGS_ACTION = "send_logs"

/**
 * Entries of the attach menu: camera, photo and file, then the host's attach [customActions]. Every
 * entry closes the menu through [onDismiss] before it runs its own handler. A host action listed in
 * [disabledActions] is still being prepared: its entry is disabled and shows the progress indicator.
 */
@Composable
fun AttachmentMenuItems(
    onTakePhoto: () -> Unit,
    onPickImage: () -> Unit,
    isPreparingAttachment: Boolean,
    onPickFile: () -> Unit,
    customActions: ImmutableList<AttachAction>,
    onDismiss: () -> Unit,
    disabledActions: ImmutableSet<String>,
    onCustomAction: (Any?) -> Unit,
) {
    LabeledButton(stringResource(R.string.bridatec_attach_camera), leadingIcon = { MessageMedia(null) }) {
        onDismiss()
        onTakePhoto()
    }
    LabeledButton(stringResource(R.string.bridatec_attach_photo), leadingIcon = { MessageMedia(null) }) {
        onDismiss()
        onPickImage()
    }
    LabeledButton(stringResource(R.string.bridatec_attach_file), leadingIcon = { MessageMedia(null) }) {
        onDismiss()
        onPickFile()
    }
    for (action in customActions) {
        val inProgress = isPreparingAttachment || SEND_LOGS_ACTION in disabledActions
        val iconRes = action.iconRes
        val icon = if (iconRes != null) PainterAttachIcon(painterResource(iconRes)) else null
        LabeledButton(
            text = stringResource(action.titleRes),
            leadingIcon = { MessageMedia(icon) },
            enabled = !inProgress,
            trailingIcon = if (inProgress) ({ PreparingState() }) else null,
        ) {
            onDismiss()
            onCustomAction(SEND_LOGS_ACTION)
        }
    }
}
